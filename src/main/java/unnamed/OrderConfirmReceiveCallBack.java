/*
 * Handles a successful confirm-receipt request from OrderSureActivity by showing a "receipt
 * confirmed" message, broadcasting com.selmerix.shop.get and closing the screen. On failure it
 * shows the server's message and leaves the screen open.
 */
package unnamed;

import android.content.Intent;

import com.selmerix.chuanmei.order.OrderSureActivity;
import com.zalritor.api.CallBack;

public final class OrderConfirmReceiveCallBack extends CallBack {
	final OrderSureActivity activity;

	public OrderConfirmReceiveCallBack(OrderSureActivity paramOrderSureActivity)
	{
		super();
		this.activity = paramOrderSureActivity;
	}

	@Override
	public final void onSuccess(String paramString)
	{
		activity.showMessage("已确认收货");
		Intent localIntent = new Intent();
		// The broadcast goes out before finish, so receivers registered elsewhere hear of the
		// change while this screen closes.
		localIntent.setAction("com.selmerix.shop.get");
		this.activity.sendBroadcast(localIntent);
		this.activity.finish();
	}

	@Override
	public final void onFailure(String paramString)
	{
		String str = activity.TAG;
		activity.showMessage(paramString);
	}
}
