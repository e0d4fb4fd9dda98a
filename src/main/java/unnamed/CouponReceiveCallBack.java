/*
 * Handles the reply to claiming a coupon. On success it hides the loader, shows a success message
 * and requests the coupon info again, so the status container is redrawn. On failure it shows the
 * server message. In both cases the container is enabled again so it can be tapped.
 */
package unnamed;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.other.CouponsViewActivity;
import com.zalritor.api.CallBack;

public final class CouponReceiveCallBack extends CallBack {
	final CouponsViewActivity activity;

	public CouponReceiveCallBack(CouponsViewActivity mCouponsViewActivity) {
		this.activity = mCouponsViewActivity;
	}

	@Override
	public final void onSuccess(String json) {
		activity.dismissLoadingLayout();
		activity.showMessage("领取成功！");
		new Api(activity.couponCallBack, activity.mApp)
				.getCouponInfo(activity.couponId);
		CouponsViewActivity.getContainer(activity).setEnabled(true);
	}


	@Override
	public final void onFailure(String message) {
		super.onFailure(message);
		CouponsViewActivity.getContainer(activity).setEnabled(true);
		activity.dismissLoadingLayout();
		activity.showMessage(message);
	}

}
