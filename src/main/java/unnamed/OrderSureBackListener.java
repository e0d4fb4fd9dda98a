/*
 * Closes OrderSureActivity when its back view is clicked, without sending any pickup request.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderSureActivity;

public final class OrderSureBackListener implements View.OnClickListener {
	final OrderSureActivity activity;

	public OrderSureBackListener(OrderSureActivity paramOrderSureActivity)
	{
		this.activity = paramOrderSureActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
