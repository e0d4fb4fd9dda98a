package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.HotRecommendType;

import java.util.ArrayList;

/**
 * Gives Gson the full generic type ArrayList<HotRecommendType> so elements parse typed.
 */
final class EventListTypeToken extends TypeToken<ArrayList<HotRecommendType>> {
    final EventListCallBack owner;

    EventListTypeToken(EventListCallBack callBack) {
        this.owner = callBack;
    }
}
