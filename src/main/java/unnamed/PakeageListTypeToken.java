/*
 * Subclasses Gson's TypeToken so getType yields ArrayList<ShopSortType>, the type
 * PakeageListCallBack passes to fromJson for typed elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ShopSortType;

import java.util.ArrayList;

final class PakeageListTypeToken extends
		TypeToken<ArrayList<ShopSortType>> {
	final PakeageListCallBack owner;
	PakeageListTypeToken(PakeageListCallBack pakeagelistcallback1) {
		super();
		owner = pakeagelistcallback1;
	}
}
