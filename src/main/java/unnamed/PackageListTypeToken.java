/*
 * Gson TypeToken subclass capturing ArrayList<GoodsListType> for PackageListCallBack's parse;
 * outer only stores the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

final class PackageListTypeToken extends TypeToken<ArrayList<GoodsListType>>
{
	final PackageListCallBack outer;

	PackageListTypeToken(PackageListCallBack paramPakeageListCallBack)
	{
		this.outer = paramPakeageListCallBack;
	}
}
