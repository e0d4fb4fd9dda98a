/*
 * Gson TypeToken subclass capturing ArrayList<HotRecommendType> for OtherListCallBack2's parse;
 * outer only stores the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.HotRecommendType;

import java.util.ArrayList;

final class OtherListTypeToken2 extends
		TypeToken<ArrayList<HotRecommendType>>
{
	final OtherListCallBack2 outer;

	OtherListTypeToken2(OtherListCallBack2 paramOrderListCallBack)
	{
		this.outer = paramOrderListCallBack;
	}
}
