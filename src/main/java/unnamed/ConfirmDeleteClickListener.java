package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AddressListActivity;

public final class ConfirmDeleteClickListener implements View.OnClickListener
{
  final AddressListActivity activity;

  public ConfirmDeleteClickListener(AddressListActivity paramAddressListActivity)
  {
    this.activity = paramAddressListActivity;
  }

  /**
   * Hides the confirmation first, then deletes the address whose id is held in selectedPosition.
   */
  public final void onClick(View paramView)
  {
    this.activity.deleteBar.setVisibility(View.GONE);
    new Api(this.activity.addressCallBack, this.activity.mApp).del_address(this.activity.selectedPosition);
  }
}
