/*
 * Finishes the coupons list activity without broadcasting anything, unlike
 * OtherCouponsUseListener, which sends the list first.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.OtherCouponsListActivity;

public final class OtherCouponsFinishListener implements View.OnClickListener {
	final OtherCouponsListActivity activity;

	public OtherCouponsFinishListener(OtherCouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
