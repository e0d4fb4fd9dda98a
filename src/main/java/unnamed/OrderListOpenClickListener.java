/*
 * From the success screen, opens the order list and then finishes the success activity, so going
 * back from the order list does not return to the success page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.OrderListActivity;
import com.selmerix.chuanmei.order.SuccessActivity;

public final class OrderListOpenClickListener implements View.OnClickListener {
	final SuccessActivity activity;

	public OrderListOpenClickListener(SuccessActivity mSuccessActivity) {
		this.activity = mSuccessActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, OrderListActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
