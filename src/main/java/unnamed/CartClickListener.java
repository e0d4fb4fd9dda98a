/*
 * Hides the goods view's quantity panel, sends a cart broadcast, then opens the main screen and
 * closes the goods view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.MainActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class CartClickListener implements View.OnClickListener
{
  public CartClickListener(GoodsView2Activity mactivity)
  {
    super();
    this.activity = mactivity;
  }

  public final void onClick(View paramView)
  {
	  this.activity.quantityLayout.setVisibility(View.GONE);
      Intent intent = new Intent();
      // The action string is the only content of this broadcast: no extras are attached.
      intent.setAction("com.selmerix.cart.go");
      activity.sendBroadcast(intent);
      Intent intent2 =new Intent(this.activity.mContext,MainActivity.class);
      activity.startActivity(intent2);
      // Finishing removes the goods view from the back stack, so Back from the main screen does
      // not come here.
      activity.finish();
  }

final GoodsView2Activity activity;
}
