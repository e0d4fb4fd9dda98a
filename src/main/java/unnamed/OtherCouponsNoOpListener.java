/*
 * Click handler with an empty body for the coupons screen, so a click on its view changes no
 * state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.OtherCouponsListActivity;

public final class OtherCouponsNoOpListener implements View.OnClickListener {
	final OtherCouponsListActivity activity;

	public OtherCouponsNoOpListener(OtherCouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
