/*
 * Broadcast receiver that, for the order.pay action, stores the intent's orders list and needpay
 * index into the activity through static setters. The index defaults to 0 when the extra is
 * absent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.widget.FLActivity;

/*
    接收"order.pay"广播，把订单列表和待支付信息保存到FLActivity中
 */
public final class OrderPayReceiver extends BroadcastReceiver {
    final FLActivity activity;

    public OrderPayReceiver(FLActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("order.pay")) {
            FLActivity.setOrders(activity, intent
                    .getParcelableArrayListExtra("orders"));
            FLActivity.setPosition(activity, intent.getIntExtra("needpay", 0));
        }
    }
}
