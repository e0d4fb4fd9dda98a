/*
 * Gson TypeToken subclass capturing ArrayList<PointType> for PointListCallBack's parse; outer only
 * stores the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.PointType;

import java.util.ArrayList;

final class PointListTypeToken extends TypeToken<ArrayList<PointType>>
{
	final PointListCallBack outer;

	PointListTypeToken(PointListCallBack paramPointListCallBack)
	{
		this.outer = paramPointListCallBack;
	}
}
