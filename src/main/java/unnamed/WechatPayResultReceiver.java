/*
 * Maps WeChat payment result broadcasts onto EventSubmitActivity.payStatus: "order.wechat.success"
 * sets 2 and "order.wechat.fail" sets 3. These follow the 1 set when the WeChat payment starts,
 * and any other action leaves the status unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.event.EventSubmitActivity;

public final class WechatPayResultReceiver extends BroadcastReceiver {
    final EventSubmitActivity activity;

    public WechatPayResultReceiver(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("order.wechat.success")) {
            activity.payStatus = 2;
        } else if (intent.getAction().equals("order.wechat.fail")) {
            activity.payStatus = 3;
        }
    }
}
