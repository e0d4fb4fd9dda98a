/*
 * Opens the return-request panel on OrderViewActivity when the confirm-receipt button reads
 * "request return/exchange". It uses the same texts as OrderViewActionListener and sets pageState
 * 2, so confirming dials the hotline; any other label is ignored.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderViewActivity;

public final class OrderViewReturnRequestListener implements View.OnClickListener {
	final OrderViewActivity activity;

	public OrderViewReturnRequestListener(OrderViewActivity paramOrderViewActivity)
	{
		this.activity = paramOrderViewActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (OrderViewActivity.getConfirmReceiptButton(activity).getText().toString().equals("请求退换货"))
		{
			activity.orderNumberView.setText("确认退货");
			activity.orderStatusView.setText("请求退换货，需要拨打400客户电话");
			activity.leftActionButton.setText("取消");
			activity.rightActionButton.setText("确认");
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.pageState = 2;
		}
	}
}
