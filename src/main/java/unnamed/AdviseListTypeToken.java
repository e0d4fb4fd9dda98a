/*
 * Captures the generic type ArrayList<AdviseType> so AdviseListCallBack can have Gson parse the
 * category list into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.AdviseType;

import java.util.ArrayList;

final class AdviseListTypeToken extends TypeToken<ArrayList<AdviseType>> {
	final AdviseListCallBack owner;

	AdviseListTypeToken(AdviseListCallBack paramAdviseSubActivity) {
		super();
		this.owner = paramAdviseSubActivity;
	}
}
