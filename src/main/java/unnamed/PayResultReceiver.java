/*
 * Broadcast receiver that records a payment outcome in the activity's payState: the success action
 * sets 2, the fail action sets 3, and any other action leaves it unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.order.OnlineActivity;

public final class PayResultReceiver extends BroadcastReceiver {
    final OnlineActivity activity;

    public PayResultReceiver(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("order.wechat.success")) {
            activity.payState = 2;

        } else if (intent.getAction().equals("order.wechat.fail")) {
            activity.payState = 3;
        }
    }
}
