/*
 * Click listener holding an OrderList whose onClick leaves both the view and the list unchanged.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.OrderList;

public final class OrderListEmptyClickListener implements View.OnClickListener
{
	final OrderList list;
	
	public OrderListEmptyClickListener(OrderList list)
	{
		this.list = list;
	}

	public final void onClick(View paramView)
	{
	}
}
