/*
 * After an address is deleted, shows a success message and restarts the address list refresh. On
 * failure it shows the server's message text and leaves the list as it is.
 */
package unnamed;

import com.selmerix.chuanmei.user.AddressListActivity;
import com.zalritor.api.CallBack;

public final class DeleteAddressCallBack extends CallBack
{
  final AddressListActivity activity;

  public DeleteAddressCallBack(AddressListActivity paramAddressListActivity)
  {
    this.activity = paramAddressListActivity;
  }

  public final void onSuccess(String paramString)
  {
    this.activity.showMessage("删除收货地址成功！");
    this.activity.addressList.refreshStart();
  }

  public final void onFailure(String paramString)
  {
    super.onFailure(paramString);
    this.activity.showMessage(paramString);
  }
}
