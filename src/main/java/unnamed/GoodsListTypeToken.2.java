package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList<GoodsListType> element type available to Gson at runtime.
 */
final class GoodsListTypeToken extends TypeToken<ArrayList<GoodsListType>> {
    final WineListCallBack callBack;

    GoodsListTypeToken(WineListCallBack callBack) {
        this.callBack = callBack;
    }
}
