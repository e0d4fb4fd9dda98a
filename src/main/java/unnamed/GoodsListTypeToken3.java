/*
 * Captures the generic type ArrayList<GoodsListType> as a Gson TypeToken subclass, keeping the
 * element type available at runtime for parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

final class GoodsListTypeToken3 extends TypeToken<ArrayList<GoodsListType>> {
    final GoodsKillCallBack owner;

    GoodsListTypeToken3(GoodsKillCallBack callBack) {
        this.owner = callBack;
    }
}
