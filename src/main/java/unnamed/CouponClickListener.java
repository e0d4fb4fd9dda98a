/*
 * Click handler for a CouponsViewActivity that branches first on login state, sending a logged-out
 * user to signin, and then on the coupon's status.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.other.CouponsViewActivity;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;

/**
 * 用户点击领取代金券
 */
public final class CouponClickListener implements View.OnClickListener {
	final CouponsViewActivity activity;

	public CouponClickListener(CouponsViewActivity couponsviewactivity) {
		activity = couponsviewactivity;
	}

	public final void onClick(View v) {
		if (activity.mApp.isLogged()) {
			// Status 0 shows a loading layout, requests the cash coupon by its info id and
			// disables the container view until something enables it again.
			if (activity.coupon.status == 0) {
				activity.showLoadingLayout("正在领取代金券");
				(new Api(activity.callBack, activity.mApp)).getCashCoupon(activity.coupon.info.id);
				CouponsViewActivity.getContainer(activity).setEnabled(false);
				return;
			}
			// Status 1 opens OtherCouponsListActivity; any other status, such as 2, does nothing.
			if (activity.coupon.status == 1) {
				Intent intent = new Intent(activity.mContext, OtherCouponsListActivity.class);
				activity.startActivity(intent);
				return;
			}
		} else {
			activity.signin();
			return;
		}
	}
}
