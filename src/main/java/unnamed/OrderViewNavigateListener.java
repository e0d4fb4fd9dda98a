/*
 * Opens a follow-up screen from the order detail page based on the label of the button returned by
 * getCancelOrderButton. "Go pay" opens OnlineActivity, "view pickup info" opens MentioningActivity
 * and "view logistics" opens LogisticsActivity, and any other label does nothing. Each screen gets
 * its data as intent extras, taken from the activity's orderId and the order data from
 * getOrderData.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.LogisticsActivity;
import com.selmerix.chuanmei.order.MentioningActivity;
import com.selmerix.chuanmei.order.OnlineActivity;
import com.selmerix.chuanmei.order.OrderViewActivity;

public final class OrderViewNavigateListener implements View.OnClickListener {
	final OrderViewActivity activity;

	public OrderViewNavigateListener(OrderViewActivity paramOrderViewActivity)
	{
		this.activity = paramOrderViewActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		String str = OrderViewActivity.getCancelOrderButton(activity).getText().toString();
		if (str.equals("去支付"))
		{
			Intent localIntent3 = new Intent(this.activity.mContext, OnlineActivity.class);
			localIntent3.putExtra("order_id", activity.orderId);
			// The amount to pay and the order's mode_of_payment go along with the order id.
			// mode_of_payment travels under the key category_id, which mirrors the categoryId
			// field that OnlineActivity's tab listeners set to 1 or 2.
			localIntent3.putExtra("pay_money", OrderViewActivity.getOrderData(activity).pay_money);
			localIntent3.putExtra("category_id", OrderViewActivity.getOrderData(activity).mode_of_payment);
			this.activity.startActivity(localIntent3);
		}
		else if (str.equals("查看自提信息"))
		{
			Intent localIntent2 = new Intent(this.activity.mContext, MentioningActivity.class);
			localIntent2.putExtra("order_id", activity.orderId);
			this.activity.startActivity(localIntent2);
		}
		else if (str.equals("查看物流"))
		{
			Intent localIntent1 = new Intent(this.activity.mContext, LogisticsActivity.class);
			// The logistics screen gets the express id, number and name but no order id.
			localIntent1.putExtra("express_id", OrderViewActivity.getOrderData(activity).express_id);
			localIntent1.putExtra("express_no", OrderViewActivity.getOrderData(activity).express_no);
			localIntent1.putExtra("express_name", OrderViewActivity.getOrderData(activity).express_name);
			this.activity.startActivity(localIntent1);
		}
	}
}
