/*
 * Gson type token for ArrayList<ApplyType>; EventSignUpListCallBack creates one and passes its
 * getType() to fromJson so each array element becomes an ApplyType.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ApplyType;

import java.util.ArrayList;

final class ApplyTypeToken extends TypeToken<ArrayList<ApplyType>> {
	final EventSignUpListCallBack owner;
	 ApplyTypeToken(EventSignUpListCallBack eventsignuplistcallback) {
		super();
		owner = eventsignuplistcallback;
	}
}
