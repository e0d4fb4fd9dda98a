/*
 * Handles the reply to using a coupon: success shows a confirmation and reloads couponsList,
 * failure shows the server message.
 */
package unnamed;

import com.selmerix.chuanmei.user.CouponsListActivity;
import com.zalritor.api.CallBack;

/**
 * 优惠券使用回调
 */
public final class CouponUseCallBack extends CallBack {

	final CouponsListActivity activity;

	public CouponUseCallBack(CouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		activity.showMessage("优惠券已成功使用");
		
		// 刷新
		activity.couponsList.refreshStart();
	}

	@Override
	public final void onFailure(String msg) {
		String msgg = activity.TAG;
		activity.showMessage(msg);
	}
}
