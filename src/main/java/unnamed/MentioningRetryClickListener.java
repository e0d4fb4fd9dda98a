/*
 * Retry handler that re-sends the pickup info request for the activity's order id, sending the
 * reply to the activity's pickupCallBack field rather than to the callback held here.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class MentioningRetryClickListener implements View.OnClickListener {
    final PickupCallBack callBack;

    MentioningRetryClickListener(PickupCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v) {
        new Api(callBack.activity.pickupCallBack, callBack.activity.mApp).view_order_pickup_info(callBack.activity.orderId);
    }
}
