/*
 * Closes the coupon detail screen by finishing the CouponsViewActivity it was built with, and
 * keeps no other state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.other.CouponsViewActivity;

public final class CouponsViewFinishClickListener implements View.OnClickListener {
	final CouponsViewActivity activity;

	public CouponsViewFinishClickListener(CouponsViewActivity mCouponsViewActivity) {
		this.activity = mCouponsViewActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
