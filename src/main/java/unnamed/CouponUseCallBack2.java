/*
 * Handles the reply to a coupon-use request. Success shows a confirmation and restarts the
 * CouponsList refresh; failure shows the returned text.
 */
package unnamed;

import com.selmerix.chuanmei.list.CouponsList;
import com.zalritor.api.CallBack;

public final class CouponUseCallBack2 extends CallBack {
	final CouponsList list;
	public CouponUseCallBack2(CouponsList couponslist) { 
		super();
		list = couponslist;
	}

	public final void onSuccess(String s) {
		list.showMessage("优惠券已使用");
		list.refreshStart();
	}

	public final void onFailure(String s) {
		list.showMessage(s);
	}
}
