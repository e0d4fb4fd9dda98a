/*
 * Reloads OrderListActivity's orders when a com.selmerix.order.refresh or
 * com.selmerix.order.cancal broadcast arrives. It reuses the activity's current orderType, so the
 * selected filter tab is kept; OrderDeleteCallBack sends the refresh action, and any other action
 * is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.order.OrderListActivity;

public final class OrderRefreshReceiver extends BroadcastReceiver {
	final OrderListActivity activity;

	
	public OrderRefreshReceiver(OrderListActivity paramOrderListActivity)
	{
		super();
		this.activity = paramOrderListActivity;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent)
	{
		if ((paramIntent.getAction().equals("com.selmerix.order.refresh")) || (paramIntent.getAction().equals("com.selmerix.order.cancal")))
			this.activity.orderSearcher.searchbytype(this.activity.orderType);
	}
}
