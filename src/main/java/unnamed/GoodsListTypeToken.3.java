package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

/**
 * Anonymous subclass so Gson can read the element type GoodsListType at runtime; owner is only
 * held.
 */
final class GoodsListTypeToken extends TypeToken<ArrayList<GoodsListType>> {
    final CountryListCallBack2 owner;

    GoodsListTypeToken(CountryListCallBack2 maincountryitemview) {
        super();
        owner = maincountryitemview;
    }
}
