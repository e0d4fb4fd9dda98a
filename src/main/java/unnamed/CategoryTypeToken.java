/*
 * Subclasses Gson's TypeToken so that getType returns ArrayList<ShopCategory>, which
 * CategoryCallBack passes to fromJson for typed elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ShopCategory;

import java.util.ArrayList;

final class CategoryTypeToken extends TypeToken<ArrayList<ShopCategory>> {
	final CategoryCallBack owner;
	CategoryTypeToken(CategoryCallBack categorycallback1) {
		super();
		owner = categorycallback1;
	}
}
