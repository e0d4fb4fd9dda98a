/*
 * Hands the coupon list's Suborder data back to the rest of the app by broadcasting it under the
 * COUPON action, then closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;

import java.util.ArrayList;

public final class OtherCouponsUseListener implements View.OnClickListener {
	final OtherCouponsListActivity activity;

	public OtherCouponsUseListener(OtherCouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ArrayList<Suborder> orders = activity.couponList.getData();
		Intent intent = new Intent("COUPON");
		// This goes through the Serializable overload of putExtra, so receivers read the list with
		// getSerializableExtra.
		intent.putExtra("data", orders);
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
