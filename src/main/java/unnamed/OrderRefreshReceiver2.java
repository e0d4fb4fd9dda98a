/*
 * Reloads the order detail when one of six broadcast actions arrives. Three actions only call
 * order_detail for the activity's orderId, with the result going to its orderApiCallBack; the
 * other three also send a com.selmerix.order.refresh broadcast. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.OrderViewActivity;

public final class OrderRefreshReceiver2 extends BroadcastReceiver
{

    final OrderViewActivity activity;

    public OrderRefreshReceiver2(OrderViewActivity orderviewactivity)
    {
        activity = orderviewactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The negated test sends the comment, get and cancal actions to the else branch, which
        // only reloads.
        if(!intent.getAction().equals("com.selmerix.shop.comment") && !intent.getAction().equals("com.selmerix.shop.get") && !intent.getAction().equals("com.selmerix.order.cancal"))
        {
            // Each of the three remaining handled actions reloads and then sends the refresh
            // action to its receivers.
            if(intent.getAction().equals("order.success"))
            {
                (new Api(activity.orderApiCallBack, activity.mApp)).order_detail(activity.orderId);
                Intent intent1 = new Intent();
                intent1.setAction("com.selmerix.order.refresh");
                activity.sendBroadcast(intent1);
            } else
            if(intent.getAction().equals("order.wechat.success"))
            {
                (new Api(activity.orderApiCallBack, activity.mApp)).order_detail(activity.orderId);
                Intent intent2 = new Intent();
                intent2.setAction("com.selmerix.order.refresh");
                activity.sendBroadcast(intent2);
            } else
            if(intent.getAction().equals("order.update.refresh"))
            {
                (new Api(activity.orderApiCallBack, activity.mApp)).order_detail(activity.orderId);
                Intent intent3 = new Intent();
                intent3.setAction("com.selmerix.order.refresh");
                activity.sendBroadcast(intent3);
            }
        } else
        {
            (new Api(activity.orderApiCallBack, activity.mApp)).order_detail(activity.orderId);
        }
    }
}
