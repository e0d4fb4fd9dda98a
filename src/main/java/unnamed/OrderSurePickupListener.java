/*
 * Submits a pickup for the order shown in OrderSureActivity. It reads the order id and pickup code
 * from the intent that started the activity and takes the shipping password the user typed. All
 * three go through Api.pickup, and the activity's confirmCallBack receives the reply.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.OrderSureActivity;

public final class OrderSurePickupListener implements View.OnClickListener {
	final OrderSureActivity activity;

	public OrderSurePickupListener(OrderSureActivity paramOrderSureActivity)
	{
		activity = paramOrderSureActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		// The order id falls back to -1 when the start intent has no order_id extra.
		int i = OrderSureActivity.getStartIntent(activity).getIntExtra("order_id", -1);
		String str1 = OrderSureActivity.getStartIntent(activity).getStringExtra("pick_up_code");
		String str2 = OrderSureActivity.getPasswordEdit(activity).getText().toString();
		// Only an empty field is rejected, with a "shipping password cannot be empty" message; a
		// password made only of spaces is sent as typed.
		if (str2.length() == 0)
		{
			activity.showMessage("发货密码不能为空！");
		}
		else
		{
			Api api = new Api(activity.confirmCallBack, activity.mApp);
			api.pickup(i, str1, str2);
		}
	}
}
