/*
 * Gson type token that captures the generic type ArrayList<CategoryType>, so the search callback
 * can parse a JSON array into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.CategoryType;

import java.util.ArrayList;

final class CategoryListTypeToken extends TypeToken<ArrayList<CategoryType>>{
	CategoryListTypeToken(SearchCategoryCallback searchcategorycallback)
	{
		super();
		callback = searchcategorycallback;
	}
	
	final SearchCategoryCallback callback;
}
