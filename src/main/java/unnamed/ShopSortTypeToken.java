/*
 * Gson type token preserving ArrayList<ShopSortType> at runtime, so a JSON array can be read as a
 * list of shop sort entries.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.tab.TabGoodsActivity;
import com.selmerix.chuanmei.type.ShopSortType;

import java.util.ArrayList;

public final class ShopSortTypeToken extends TypeToken<ArrayList<ShopSortType>> {

	final TabGoodsActivity activity;

	public ShopSortTypeToken(final TabGoodsActivity tabGoodsActivity) {
		activity = tabGoodsActivity;
	}
}
