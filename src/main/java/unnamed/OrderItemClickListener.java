/*
 * Opens OrderViewActivity for a clicked order row, passing the row's response id as "order_id" and
 * starting it from the OrderList's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.OrderList;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.type.OrderListResponse;

public final class OrderItemClickListener implements View.OnClickListener
{
	final OrderList list;
	
	private final OrderListResponse response;
	
	/**
	 * The response is fixed at construction, so the listener always opens the order it was built
	 * with.
	 */
	public OrderItemClickListener(OrderList list,OrderListResponse response)
	{
		this.list = list;
		this.response = response;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.list.mActivity, OrderViewActivity.class);
		localIntent.putExtra("order_id", this.response.id);
		this.list.mActivity.startActivity(localIntent);
	}
}
