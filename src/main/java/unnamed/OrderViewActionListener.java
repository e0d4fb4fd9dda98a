/*
 * Acts on the detail screen's pay-button click according to the button's current label: cancel
 * order, request return/exchange, confirm receipt or delete. Three of these fill the shared
 * detailLayout panel with a title, a message and left and right button labels. They record in
 * pageState what the panel's confirm button, OrderViewConfirmListener, should do.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.CancelActivity;
import com.selmerix.chuanmei.order.OrderViewActivity;

public final class OrderViewActionListener implements View.OnClickListener
{
	 final OrderViewActivity activity;
	
	public OrderViewActionListener(OrderViewActivity paramOrderViewActivity)
	{
		this.activity = paramOrderViewActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
		String str = OrderViewActivity.getPayButton(activity).getText().toString();
		if (str.equals("取消订单"))
		{
			// With pageState already 3, the panel only explains that cancelling needs a call to
			// the 400 hotline, and confirming then dials it. In any other state CancelActivity
			// opens for this orderId instead.
			if (activity.pageState == 3)
			{
				activity.orderNumberView.setText("取消订单");
				activity.orderStatusView.setText("取消订单需要拨打400客户电话");
				activity.leftActionButton.setText("取消");
				activity.rightActionButton.setText("确认");
				activity.detailLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				Intent intent = new Intent(this.activity.mContext, CancelActivity.class);
				intent.putExtra("order_id", activity.orderId);
				activity.startActivity(intent);
			}

		}
		else if (str.equals("请求退换货"))
		{
			activity.orderNumberView.setText("确认退货");
			activity.orderStatusView.setText("请求退换货，需要拨打400客户电话");
			activity.leftActionButton.setText("取消");
			activity.rightActionButton.setText("确认");
			activity.detailLayout.setVisibility(View.VISIBLE);
			// pageState 2 makes the confirm button dial the hotline, and 1 below makes it send the
			// confirm-receipt request.
			activity.pageState = 2;
		}
		else if (str.equals("确认收货"))
		{
			activity.orderNumberView.setText("确认收货");
			activity.orderStatusView.setText("请确定已经收到您购买商品");
			activity.leftActionButton.setText("尚未收到");
			activity.rightActionButton.setText("确认收货");
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.pageState = 1;
		}
		else if (str.contains("删除"))
		{
			Api api = new Api(activity.orderDetailCallBack, activity.mApp);
			api.del_cancel_order(activity.orderId);
		}
	}
}
