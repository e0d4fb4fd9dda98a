/*
 * Subclasses Gson's TypeToken so getType yields ArrayList<ShopSortType>, the type
 * CountryListCallBack hands to fromJson for typed elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ShopSortType;

import java.util.ArrayList;

final class CountryListTypeToken extends TypeToken<ArrayList<ShopSortType>>{
	final CountryListCallBack owner;
	CountryListTypeToken(CountryListCallBack countrylistcallback1) {
		super();
		owner = countrylistcallback1;
	}
}
