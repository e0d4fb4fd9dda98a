/*
 * Subclassing TypeToken keeps the generic type ArrayList<HotRecommendType>, so Gson can parse the
 * favourite-event reply into a typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.HotRecommendType;

import java.util.ArrayList;

final class HotRecommendListToken extends TypeToken<ArrayList<HotRecommendType>> {
	final FavEventListCallBack callback;

	HotRecommendListToken(FavEventListCallBack favEventListCallBack) {
		callback = favEventListCallBack;
	}
}
