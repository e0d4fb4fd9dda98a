/*
 * Click handler that opens the order confirmation screen, passing the activity's order id and the
 * pickup code of its loaded pickup record as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.MentioningActivity;
import com.selmerix.chuanmei.order.OrderSureActivity;

public final class AddressClickListener implements View.OnClickListener {
    final MentioningActivity activity;

    public AddressClickListener(MentioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mContext, OrderSureActivity.class);
        intent.putExtra("order_id", activity.orderId);
        // Relies on activity.pickup having been filled by a successful pickup request.
        intent.putExtra("pick_up_code", activity.pickup.pick_up_code);
        activity.startActivity(intent);
    }
}
