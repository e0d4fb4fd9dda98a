/*
 * Click handler that finishes the address list activity it was built with, closing that screen; it
 * keeps no other state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressListActivity;

public final class AddressListFinishClickListener implements
		View.OnClickListener {
	final AddressListActivity activity;

	public AddressListFinishClickListener(AddressListActivity paramAddressListActivity) {
		this.activity = paramAddressListActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
