/*
 * Confirm button of the use-coupon dialog: it hides the dialog, then sends use_coupon for
 * selectedCouponId with the activity's callBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.CouponsListActivity;

/**
 * 优惠券提示使用按钮监听
 */
public final class CouponsUseClickListener implements View.OnClickListener {

	final CouponsListActivity activity;

	public CouponsUseClickListener(CouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.useCouponLayout.setVisibility(View.GONE);
		Api api = new Api(activity.callBack, activity.mApp);
		// selectedCouponId must be set before the dialog is shown.
		api.use_coupon(activity.selectedCouponId); // 使用优惠券
	}
}
