package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

/**
 * Gives Gson the full generic type ArrayList<GoodsListType> so elements parse typed.
 * Subclassing keeps the ArrayList<GoodsListType> element type available to Gson at runtime.
 * Anonymous subclass so Gson can read the element type GoodsListType at runtime; owner is only
 * held.
 */
final class GoodsListTypeToken extends TypeToken<ArrayList<GoodsListType>> {
    final Object owner;

    GoodsListTypeToken(GoodsListCallBack callBack) {
        this.owner = callBack;
    }

    GoodsListTypeToken(WineListCallBack callBack) {
        this.owner = callBack;
    }

    GoodsListTypeToken(CountryListCallBack2 maincountryitemview) {
        super();
        owner = maincountryitemview;
    }
}
