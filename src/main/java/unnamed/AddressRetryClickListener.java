/*
 * Hides the result layout of the submit screen, and then either opens the address list or closes
 * the screen, depending on the activity's couponCount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.user.AddressListActivity;

public final class AddressRetryClickListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public AddressRetryClickListener(Submit_3Activity mSubmit_3Activity) {
		this.activity = mSubmit_3Activity;
	}

	@Override
	public final void onClick(View v) {
		Submit_3Activity.getResultLayout(activity).setVisibility(View.GONE);
		// Only a couponCount of exactly 500 opens AddressListActivity with address_type 1. Any
		// other value finishes the activity.
		if (activity.couponCount == 500) {
			Intent i = new Intent(activity.mContext, AddressListActivity.class);
			i.putExtra("address_type", 1);
			activity.startActivity(i);
		} else {
			activity.finish();
		}
	}

}
