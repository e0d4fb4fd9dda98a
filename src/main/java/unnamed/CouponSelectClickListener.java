/*
 * Opens OtherCouponsListActivity so a coupon can be chosen for one suborder. The tapped suborder's
 * index is stored on the activity as selectedPointIndex.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;

public final class CouponSelectClickListener implements View.OnClickListener {
	private final int index;
	private final double total;
	final Submit_3Activity activity;

	public CouponSelectClickListener(Submit_3Activity mSubmit_3Activity,
			int index, double total) {
		this.activity = mSubmit_3Activity;
		this.index = index;
		this.total = total;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedPointIndex = index;
		Intent couponApp = new Intent(activity.mContext,
				OtherCouponsListActivity.class);
		// The total is sent as a string, so 12.5 arrives as "12.5". The type is always 1, and the
		// whole suborders list is sent as datasuborders together with the index.
		couponApp.putExtra("total", this.total + "");
		couponApp.putExtra("type", 1);
		couponApp.putExtra("index", index);
		couponApp.putExtra("datasuborders", activity.suborders);
		activity.startActivity(couponApp);

	}

}
