/*
 * Click handler that submits an order cancellation with the order id, the reason id chosen in the
 * spinner and the free text typed by the user; the reply goes to the activity's cancelCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.CancelActivity;

public final class CancelBackListener implements View.OnClickListener {
    final CancelActivity activity;

    public CancelBackListener(CancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String reason = CancelActivity.getReasonInput(activity).getText().toString();
        // The keyboard tied to the reason field is hidden before the request is sent.
        activity.hideSoftInput(CancelActivity.getReasonInput(activity));
        new Api(activity.cancelCallBack, activity.mApp).do_order_cancel(activity.orderId, activity.selectedReason, reason);
    }
}
