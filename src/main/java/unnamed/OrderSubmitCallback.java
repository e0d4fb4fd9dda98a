/*
 * Handles a successful order action by showing a message, requesting the order detail again for
 * the activity's orderId and broadcasting com.selmerix.order.refresh. A failure shows the failure
 * string as a message.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.zalritor.api.CallBack;

public final class OrderSubmitCallback extends CallBack
{
    final OrderViewActivity activity;

    public OrderSubmitCallback(OrderViewActivity orderviewactivity)
    {
        activity = orderviewactivity;
    }

    @Override
    public final void onSuccess(String s)
    {
        String tag = activity.TAG;
        try
        {
            // Success never reads s; the detail reload brings in the new order state.
            activity.showMessage("\u63D0\u4EA4\u6210\u529F");
            (new Api(activity.orderApiCallBack, activity.mApp)).order_detail(activity.orderId);
            Intent intent = new Intent();
            intent.setAction("com.selmerix.order.refresh");
            activity.sendBroadcast(intent);
            return;
        }
        catch(JsonSyntaxException jsonsyntaxexception)
        {
            jsonsyntaxexception.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String s)
    {
        String tag = activity.TAG;
        activity.showMessage(s);
    }
}
