/*
 * Opens the address list screen over the order page on a click, sending the integer extra
 * address_type = 1 in the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.user.AddressListActivity;

/** 邮寄地址 */
public final class AddressPickListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public AddressPickListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		// The activity's mContext is the intent's source context, and startActivity is called on
		// the activity itself.
		Intent localIntent = new Intent(activity.mContext,
				AddressListActivity.class);
		localIntent.putExtra("address_type", 1);
		activity.startActivity(localIntent);
	}
}
