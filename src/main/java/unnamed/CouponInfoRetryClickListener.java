/*
 * Retries a failed coupon-info load. It replaces the tips or loading layout with a fresh loading
 * message, then requests the activity's couponId again, and the activity's couponCallBack handles
 * the reply.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class CouponInfoRetryClickListener implements View.OnClickListener {
	final CouponInfoCallBack callback;

	CouponInfoRetryClickListener(CouponInfoCallBack callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		callback.activity.dismissLoadingLayout();
		callback.activity.showLoadingLayout("努力加载中...");
		new Api(callback.activity.couponCallBack, callback.activity.mApp)
				.getCouponInfo(callback.activity.couponId);

	}

}
