/*
 * Broadcast receiver that turns on one profile-tab count badge for each action. The event.apply
 * action shows the message badge, point.update shows the coupon badge and order.success shows the
 * order badge. The matching click listeners hide them again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;

public final class BadgeUpdateReceiver extends BroadcastReceiver {
    final TabMyActivity activity;

    public BadgeUpdateReceiver(TabMyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action must be non-null, since equals is called on it. An action that matches none
        // of the three changes nothing.
        if (intent.getAction().equals("com.selmerix.event.apply")) {
            TabMyActivity.getMessageCountText(activity).setVisibility(View.VISIBLE);
        } else if (intent.getAction().equals("com.selmerix.point.update")) {
            TabMyActivity.getCouponCountText(activity).setVisibility(View.VISIBLE);
        } else if (intent.getAction().equals("com.selmerix.order.success")) {
            TabMyActivity.getOrderCountText(activity).setVisibility(View.VISIBLE);
        }
    }
}
