/*
 * Click listener on SubmitActivity that builds an intent from the activity's mContext, opens
 * AddressListActivity through it and passes the int extra address_type set to 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.user.AddressListActivity;

public final class SubmitAddressClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitAddressClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.mContext, AddressListActivity.class);
    localIntent.putExtra("address_type", 1);
    this.activity.startActivity(localIntent);
  }
}
