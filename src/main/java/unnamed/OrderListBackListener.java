/*
 * Closes OrderListActivity when the back view this listener is attached to is clicked, returning
 * to whatever screen lies beneath it.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderListActivity;

public final class OrderListBackListener implements View.OnClickListener {
	final OrderListActivity activity;

	
	public OrderListBackListener(OrderListActivity paramOrderListActivity)
	{
		this.activity = paramOrderListActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
