/*
 * Selects the fourth of five order-list filter tabs. It stores order type 3, marks only tab 3 as
 * selected and triggers a new orderSearcher search for that type on the activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderListActivity;

public final class OrderListFilter3Listener implements View.OnClickListener {
	final OrderListActivity activity;

	
	public OrderListFilter3Listener(OrderListActivity paramOrderListActivity)
	{
		this.activity = paramOrderListActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Storing the type on the activity keeps it for later refresh broadcasts, which repeat the
		// search with whatever orderType was last chosen here or by a sibling listener.
		this.activity.orderType = 3;
		OrderListActivity.getFilterTab0(activity).setSelected(false);
		OrderListActivity.getFilterTab1(activity).setSelected(false);
		OrderListActivity.getFilterTab2(activity).setSelected(false);
		OrderListActivity.getFilterTab3(activity).setSelected(true);
		OrderListActivity.getFilterTab4(activity).setSelected(false);
		this.activity.orderSearcher.searchbytype(this.activity.orderType);
	}
}
