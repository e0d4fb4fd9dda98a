/*
 * Subclassing TypeToken captures ArrayList<GoodsListType> at runtime, so Gson can parse the
 * favourite-goods reply as a generic list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

final class GoodsListTypeToken2 extends TypeToken<ArrayList<GoodsListType>> {
	final FavGoodsListCallBack callback;

	GoodsListTypeToken2(FavGoodsListCallBack favGoodsListCallBack) {
		callback = favGoodsListCallBack;
	}
}
