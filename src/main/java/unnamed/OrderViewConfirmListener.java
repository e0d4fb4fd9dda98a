/*
 * Runs the confirm button of OrderViewActivity's detailLayout panel. pageState 1 sends
 * do_order_confirm for this order, and refreshCallBack receives the reply; pageState 2 or 3 places
 * a phone call to the service number; any other state does nothing. In every case the panel is
 * then hidden.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.OrderViewActivity;

public final class OrderViewConfirmListener implements View.OnClickListener {
	final OrderViewActivity activity;

	public OrderViewConfirmListener(OrderViewActivity paramOrderViewActivity)
	{
		this.activity = paramOrderViewActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (activity.pageState == 1)
		{
			Api api = new Api(activity.refreshCallBack, activity.mApp);
			api.do_order_confirm(activity.orderId);
		}
		else if ((activity.pageState != 2) && (activity.pageState != 3))
		{
		}
		else
		{
			// return request or cancellation: call the customer service hotline
			try
			{
				// ACTION_CALL places the call directly rather than opening the dialer. Any
				// exception from startActivity, such as a missing CALL_PHONE permission or no
				// handling app, is printed, and the panel still closes below.
				Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000-000-000"));
				activity.startActivity(intent);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		activity.detailLayout.setVisibility(View.GONE);
	}
}
