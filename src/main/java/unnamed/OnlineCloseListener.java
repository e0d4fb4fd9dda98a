/*
 * Click handler that starts payment for the activity's order according to the categoryId set by
 * the mode listeners: 1 sends the first payment request with payCallBack, 2 the second with
 * cancelCallBack, 3 the third with orderCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.OnlineActivity;

public final class OnlineCloseListener implements View.OnClickListener {
    final OnlineActivity activity;

    public OnlineCloseListener(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any other categoryId value sends no request.
        if (activity.categoryId == 1) {
            new Api(activity.payCallBack, activity.mApp).order_alipay(activity.orderId);
        } else if (activity.categoryId ==2) {
            new Api(activity.cancelCallBack, activity.mApp).order_wechatpay(activity.orderId);
        } else if (activity.categoryId == 3) {
            new Api(activity.orderCallBack, activity.mApp).order_uppay(activity.orderId);
        }
    }


}
