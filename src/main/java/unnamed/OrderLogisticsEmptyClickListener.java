/*
 * Click listener holding an OrderLogisticsList whose onClick makes no change to the view or the
 * list.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.OrderLogisticsList;

public final class OrderLogisticsEmptyClickListener implements View.OnClickListener
{
	final OrderLogisticsList list;
	
	public OrderLogisticsEmptyClickListener(OrderLogisticsList list)
	{
		this.list = list;
	}

	public final void onClick(View paramView)
	{

	}
}
