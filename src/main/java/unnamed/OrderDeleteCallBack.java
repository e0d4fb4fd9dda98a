/*
 * Handles the result of deleting an order from OrderViewActivity. On success it shows an "order
 * deleted" message and broadcasts com.selmerix.order.refresh, which OrderRefreshReceiver answers
 * by reloading the order list. It then closes the detail screen.
 */
package unnamed;

import android.content.Intent;

import com.selmerix.chuanmei.order.OrderViewActivity;
import com.zalritor.api.CallBack;

public final class OrderDeleteCallBack extends CallBack {
	final OrderViewActivity activity;

	
	public OrderDeleteCallBack(OrderViewActivity paramOrderViewActivity)
	{
		super();
		this.activity = paramOrderViewActivity;
	}

	@Override
	public final void onSuccess(String paramString)
	{
		activity.showMessage("删除订单成功");
		Intent localIntent = new Intent();
		localIntent.setAction("com.selmerix.order.refresh");
		this.activity.sendBroadcast(localIntent);
		this.activity.finish();
	}

	@Override
	public final void onFailure(String paramString)
	{
		// On failure the base CallBack handling runs first, then the server's message is shown and
		// the screen stays open.
		super.onFailure(paramString);
		activity.showMessage(paramString);
	}
}
