/*
 * Reports the result of using a coupon: success shows a notice and restarts loading through
 * refreshStart, while failure shows the returned message.
 */
package unnamed;

import com.selmerix.chuanmei.list.OtherCouponsList;
import com.zalritor.api.CallBack;

public final class CouponUseCallBack3 extends CallBack
{
	final OtherCouponsList list;
	
	public CouponUseCallBack3(OtherCouponsList list)
	{
		this.list = list;
	}

	public final void onSuccess(String paramString)
	{
		this.list.showMessage("优惠券已使用");
		this.list.refreshStart();
	}

	public final void onFailure(String paramString)
	{
		this.list.showMessage(paramString);
	}
}
