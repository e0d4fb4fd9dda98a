/*
 * Gson TypeToken subclass capturing ArrayList<OrderListResponse>, so fromJson builds typed
 * elements; outer only stores the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.OrderListResponse;

import java.util.ArrayList;

final class OrderListTypeToken extends
		TypeToken<ArrayList<OrderListResponse>>
{
	final OrderListCallBack outer;

	OrderListTypeToken(OrderListCallBack paramOrderListCallBack)
	{
		this.outer = paramOrderListCallBack;
	}
}
