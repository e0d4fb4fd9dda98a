package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

/**
 * Gives Gson the full generic type ArrayList<GoodsListType> so elements parse typed.
 */
final class GoodsListTypeToken extends TypeToken<ArrayList<GoodsListType>> {
    final GoodsListCallBack owner;

    GoodsListTypeToken(GoodsListCallBack callBack) {
        this.owner = callBack;
    }
}
