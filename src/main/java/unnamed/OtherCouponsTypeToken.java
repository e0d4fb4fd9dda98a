/*
 * Gson TypeToken subclass capturing ArrayList<Coupon> for OtherCouponsCallBack's parse; outer only
 * stores the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.Coupon;

import java.util.ArrayList;

final class OtherCouponsTypeToken extends
		TypeToken<ArrayList<Coupon>>
{
	final OtherCouponsCallBack outer;

	OtherCouponsTypeToken(OtherCouponsCallBack paramOrderListCallBack)
	{
		this.outer = paramOrderListCallBack;
	}
}
