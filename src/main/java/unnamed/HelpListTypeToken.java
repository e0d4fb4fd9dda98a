/*
 * Gson TypeToken subclass that preserves the generic type ArrayList<HelpType> for parsing help
 * responses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.HelpType;

import java.util.ArrayList;

final class HelpListTypeToken extends TypeToken<ArrayList<HelpType>> {
	final HelpListCallBack owner;

	HelpListTypeToken(HelpListCallBack callBack) {
		this.owner = callBack;
	}
}
