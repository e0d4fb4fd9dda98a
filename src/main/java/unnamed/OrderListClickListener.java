/*
 * Click handler that opens the order list and then hides the order badge that BadgeUpdateReceiver
 * shows on the order.success broadcast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.OrderListActivity;
import com.selmerix.chuanmei.tab.TabMyActivity;

public final class OrderListClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public OrderListClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mActivity, OrderListActivity.class);
        activity.startActivity(intent);

        // GONE also frees the badge's space until the next order.success broadcast.
        TabMyActivity.getOrderCountText(activity).setVisibility(View.GONE);
    }
}
