/*
 * Closes the address edit screen when the attached view is clicked, by calling finish on the
 * activity passed in at construction.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressEditActivity;

public final class AddressEditFinishClickListener implements
		View.OnClickListener {
	final AddressEditActivity activity;

	public AddressEditFinishClickListener(AddressEditActivity paramAddressEditActivity) {
		this.activity = paramAddressEditActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
