/*
 * Captures ArrayList<GoodsListType> for Gson so EventGoodsListCallBack can deserialize a goods
 * page; owner holds that callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

final class EventGoodsListTypeToken extends TypeToken<ArrayList<GoodsListType>> {
    final EventGoodsListCallBack owner;

    EventGoodsListTypeToken(EventGoodsListCallBack eventgoodslistcallback) {
        super();
        owner = eventgoodslistcallback;
    }
}
