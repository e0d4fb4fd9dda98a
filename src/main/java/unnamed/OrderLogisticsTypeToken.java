/*
 * Gson TypeToken subclass capturing ArrayList<LogisticsType> for OrderLogisticsCallBack's parse;
 * outer only stores the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.LogisticsType;

import java.util.ArrayList;

final class OrderLogisticsTypeToken extends TypeToken<ArrayList<LogisticsType>>
{
	final OrderLogisticsCallBack outer;

	OrderLogisticsTypeToken(OrderLogisticsCallBack paramOrderLogisticsCallBack)
	{
		this.outer = paramOrderLogisticsCallBack;
	}
}
