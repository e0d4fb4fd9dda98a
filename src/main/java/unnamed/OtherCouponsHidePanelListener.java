/*
 * Sets the coupons activity's backLayout to GONE on click, the same effect as
 * OtherCouponsHideDialogListener, without finishing the screen.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.OtherCouponsListActivity;

public final class OtherCouponsHidePanelListener implements View.OnClickListener {
	final OtherCouponsListActivity activity;

	public OtherCouponsHidePanelListener(OtherCouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.backLayout.setVisibility(View.GONE);
	}
}
