/*
 * Hides the coupons activity's backLayout by setting it to GONE; the activity itself stays open.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.OtherCouponsListActivity;

public final class OtherCouponsHideDialogListener implements View.OnClickListener {
	final OtherCouponsListActivity activity;

	public OtherCouponsHideDialogListener(OtherCouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.backLayout.setVisibility(View.GONE);
	}
}
