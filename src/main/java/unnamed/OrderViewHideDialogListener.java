/*
 * Hides OrderViewActivity's detailLayout panel on click; pageState and the panel's texts are left
 * as they are.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderViewActivity;

public final class OrderViewHideDialogListener implements View.OnClickListener {
	final OrderViewActivity activity;

	
	public OrderViewHideDialogListener(OrderViewActivity paramOrderViewActivity)
	{
		this.activity = paramOrderViewActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.detailLayout.setVisibility(View.GONE);
	}
}
