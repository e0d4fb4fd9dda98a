/*
 * Retry button handler for the goods page's failure tips. It asks for the detail again through the
 * activity's detailCallBack, without the loading-layout swap that the coupon page's retry does.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class EventGoodsRetryListener implements View.OnClickListener {

    final EventGoodsDetailCallBack callBack;

    EventGoodsRetryListener(EventGoodsDetailCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v) {

        // recommendItem wins; with no recommendItem and activityId 0, nothing is sent.
        if (callBack.activity.recommendItem != null) {
            Api api = new Api(callBack.activity.detailCallBack, callBack.activity.mApp);
            api.activity_info(callBack.activity.recommendItem.id);
        } else if (callBack.activity.activityId != 0) {
            Api api = new Api(callBack.activity.detailCallBack, callBack.activity.mApp);
            api.activity_info(callBack.activity.activityId);
        }

    }

}
