/*
 * Handles the reply to a default-address request for the cart. The JSON is parsed into the
 * activity's defaultAddress; then either the order submission screen opens with that address or
 * the activity's no-default-address handling runs. Success, a parse error and a failed request all
 * end by re-enabling the cart's submit button.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.tab.TabCartActivity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.zalritor.api.CallBack;

public final class DefaultAddressCallBack extends CallBack
{
  final TabCartActivity activity;

  public DefaultAddressCallBack(TabCartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response)
  {
    Gson gson = new Gson();
    try
    {
      this.activity.defaultAddress = gson.fromJson(response, AddressDefault.class);
      // Flag 1 with tag 2 and flag 2 both go to noDefaultAddress. Flag 1 with any other tag opens
      // Submit_3Activity. Any other flag changes nothing but the button.
      if (this.activity.defaultAddress.flag == 1)
      {
        if (this.activity.defaultAddress.tag == 2)
        {
          this.activity.noDefaultAddress(this.activity.defaultAddress.flag, this.activity.defaultAddress.tag);
        }
        else
        {
          Intent intent = new Intent(this.activity.mActivity, Submit_3Activity.class);
          intent.putExtra("address", this.activity.defaultAddress.message);
          this.activity.startActivity(intent);
        }
      }
      else if (this.activity.defaultAddress.flag == 2)
        this.activity.noDefaultAddress(this.activity.defaultAddress.flag, this.activity.defaultAddress.tag);
      TabCartActivity.getSubmitButton(this.activity).setEnabled(true);
    }
    catch (Exception e)
    {
      // Catching Exception also covers a null parse result, whose field reads above would throw.
      e.printStackTrace();
      TabCartActivity.getSubmitButton(this.activity).setEnabled(true);
    }
  }

  @Override
  public final void onFailure(String message)
  {
    super.onFailure(message);
    TabCartActivity.getSubmitButton(this.activity).setEnabled(true);
  }
}
