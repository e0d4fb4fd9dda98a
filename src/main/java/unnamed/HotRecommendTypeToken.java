/*
 * Captures ArrayList<HotRecommendType> for Gson; EventCouponListCallBack parses its page with this
 * token, and owner holds that callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.HotRecommendType;

import java.util.ArrayList;

final class HotRecommendTypeToken extends TypeToken<ArrayList<HotRecommendType>> {
    final EventCouponListCallBack owner;

    HotRecommendTypeToken(EventCouponListCallBack eventcouponlistcallback) {
        super();
        owner = eventcouponlistcallback;
    }
}
