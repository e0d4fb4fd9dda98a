/*
 * Captures ArrayList<CouponType> for Gson so CouponsListCallBack can deserialize a JSON array into
 * coupons; owner keeps the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.CouponType;

import java.util.ArrayList;

final class CouponsListTypeToken extends TypeToken<ArrayList<CouponType>> {
    final CouponsListCallBack owner;

    CouponsListTypeToken(CouponsListCallBack couponslistcallback) {
        super();
        owner = couponslistcallback;
    }
}
