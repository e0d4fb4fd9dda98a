/*
 * Receives the reply to a coupon-use request. On success it shows a confirmation and reloads the
 * coupon list; on failure it shows the text returned in the result.
 */
package unnamed;

import com.selmerix.chuanmei.user.OtherCouponsListActivity;
import com.zalritor.api.CallBack;

public final class OtherCouponsUseCallBack extends CallBack {
	final OtherCouponsListActivity activity;

	public OtherCouponsUseCallBack(OtherCouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String result) {
		activity.showMessage("优惠券已成功使用");
		// Reloads from the start so the list reflects the change.
		activity.couponList.refreshStart();
	}

	@Override
	public final void onFailure(String result) {
		activity.showMessage(result);
	}
}
