/*
 * Toggles the shop's collected state: a logged-in user's tap flips the collect button at once and
 * sends the matching request, while a guest is sent to sign in and the button is left as it was.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.shop.ViewActivity;

public final class CollectToggleListener
  implements View.OnClickListener
{
  final ViewActivity activity;

  public CollectToggleListener(ViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.mApp.isLogged())
    {
      if (this.activity.collectButton.isSelected())
      {
        this.activity.collectButton.setSelected(false);
        // The button is disabled before sending so taps cannot stack requests, and this listener
        // never enables it again. Code 2 goes with unselecting and 1 with selecting.
        this.activity.collectButton.setEnabled(false);
        new Api(this.activity.favCallBack, this.activity.mApp).supplier_collect(this.activity.shopInfo.id, 2);
      }
      else
      {
        this.activity.collectButton.setSelected(true);
        this.activity.collectButton.setEnabled(false);
        new Api(this.activity.favCallBack, this.activity.mApp).supplier_collect(this.activity.shopInfo.id, 1);
      }
    }
    else
    {
      this.activity.signin();
    }
  }
}
