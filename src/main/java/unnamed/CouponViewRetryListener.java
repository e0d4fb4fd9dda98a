/*
 * Retry button handler for the coupon detail's connection-failure tips: it swaps the tips for a
 * loading layout and asks again for the detail through the activity's activityCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class CouponViewRetryListener implements View.OnClickListener {

    final CouponsDetailCallBack callBack;

    CouponViewRetryListener(CouponsDetailCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v) {
        // The current layout is cleared before the loading one is shown.
        callBack.activity.dismissLoadingLayout();
        callBack.activity.showLoadingLayout("努力加载中...");

        // recommendItem's id wins over activityId, and activityId 0 counts as unset. With neither
        // set, no request is sent and the loading layout stays up.
        if (callBack.activity.recommendItem != null) {
            Api api = new Api(callBack.activity.activityCallBack, callBack.activity.mApp);
            api.activity_info(callBack.activity.recommendItem.id);
        } else if (callBack.activity.activityId != 0) {
            Api api = new Api(callBack.activity.activityCallBack, callBack.activity.mApp);
            api.activity_info(callBack.activity.activityId);
        }
    }
}
