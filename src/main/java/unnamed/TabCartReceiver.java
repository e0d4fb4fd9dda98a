/*
 * Keeps the cart tab in step with app-wide broadcasts, matched by action string. An added goods
 * item reloads the cart from its database and shows the list, and clearing the cart or logging out
 * resets it to the empty view. The two address-selection actions either forward a chosen address
 * to the order submission screen or request the default address. Each branch returns after its
 * work, and any other action is ignored.
 */
package unnamed;

import android.view.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.tab.TabCartActivity;

public final class TabCartReceiver extends BroadcastReceiver
{
  final TabCartActivity activity;

  public TabCartReceiver(TabCartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("com.selmerix.goods.add"))
    {
      // cartItems is reloaded from cartDb first, so the adapter is refreshed or built only after
      // the activity holds the current rows.
      this.activity.cartItems = this.activity.cartDb.getItems();
      if (this.activity.cartAdapter != null)
        this.activity.cartAdapter.refreshStart();
      else
        this.activity.cartAdapter = new TabCartList(TabCartActivity.getListContext(this.activity), this.activity);
      // This shows the cart list and the submit button and hides
      // the empty view.
      TabCartActivity.getBottomLayout(this.activity).setVisibility(View.VISIBLE);
      TabCartActivity.getSubmitButton(this.activity).setVisibility(View.VISIBLE);
      TabCartActivity.getEmptyLayout(this.activity).setVisibility(View.GONE);
      return;
    }
    if ((intent.getAction().equals("com.selmerix.cart.clear")) || (intent.getAction().equals("com.selmerix.user.logout")))
    {
      // Clearing the cart or logging out shows the empty view, hides the others and zeroes the
      // count and price text.
      TabCartActivity.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
      TabCartActivity.getSubmitButton(this.activity).setVisibility(View.GONE);
      TabCartActivity.getBottomLayout(this.activity).setVisibility(View.GONE);
      TabCartActivity.getCountText(this.activity).setText("商品数量：0");
      TabCartActivity.getPriceText(this.activity).setText("0.00");
      return;
    }
    if (intent.getAction().equals("com.selmerix.select.address2"))
    {
      Intent submitIntent = new Intent(this.activity.mActivity, Submit_3Activity.class);
      // The cast selects the Parcelable overload of putExtra for the address the sender attached.
      submitIntent.putExtra("address", (Parcelable)intent.getParcelableExtra("address"));
      this.activity.startActivity(submitIntent);
      return;
    }
    if (intent.getAction().equals("com.selmerix.select.address"))
    {
      // Only the request is sent here; its reply goes to the activity's cartCallBack.
      new Api(this.activity.cartCallBack, this.activity.mApp).user_default();
      return;
    }
  }
}
