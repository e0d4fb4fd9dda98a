/*
 * Works as a pair with BadgeUpdateReceiver: the receiver shows the coupon count view, and no other
 * listener in this package hides it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;

/**
 * Opens the coupon list and hides the coupon badge, which "com.selmerix.point.update" turns on.
 */
public final class CouponsClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public CouponsClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mActivity,
                OtherCouponsListActivity.class);
        activity.startActivity(intent);

        // GONE rather than INVISIBLE, so the badge gives up its space until the next point.update
        // broadcast.
        TabMyActivity.getCouponCountText(activity).setVisibility(View.GONE);
    }
}
