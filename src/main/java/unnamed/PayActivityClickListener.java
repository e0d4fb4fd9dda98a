/*
 * On click, sends the payment request for activityId with the balance flag wechatSelected and the
 * method code alipaySelected, both as the toggle listeners last set them. The reply goes to
 * activity.payCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventSubmitActivity;

public final class PayActivityClickListener implements View.OnClickListener {
    final EventSubmitActivity activity;

    public PayActivityClickListener(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        new Api(activity.payCallBack, activity.mApp)
                .pay_activity(activity.activityId, activity.wechatSelected, activity.alipaySelected);
    }
}
