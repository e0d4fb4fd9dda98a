package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ShopCategory;

import java.util.ArrayList;

/**
 * Subclassing TypeToken captures ArrayList<ShopCategory> at runtime, so Gson can parse the
 * favourite-shop reply as a generic list.
 */
final class ShopCategoryListToken extends TypeToken<ArrayList<ShopCategory>> {
	final FavShopListCallBack callback;

	ShopCategoryListToken(FavShopListCallBack favShopListCallBack) {
		callback = favShopListCallBack;
	}
}
