/*
 * Subclasses Gson's TypeToken so getType yields ArrayList<HomeBanner>, the type OtherListCallBack
 * passes to fromJson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.HomeBanner;

import java.util.ArrayList;

final class OtherListTypeToken extends TypeToken<ArrayList<HomeBanner>> {
	final OtherListCallBack owner;
	OtherListTypeToken(OtherListCallBack otherlistcallback1) {
		super();
		owner = otherlistcallback1;
	}
}
