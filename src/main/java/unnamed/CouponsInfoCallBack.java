/*
 * Handles the reply to a coupon claim request. On success it confirms the claim, reloads the
 * coupon detail through activityCallBack, and broadcasts com.selmerix.point.update. On failure it
 * shows the server's text.
 */
package unnamed;

import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.zalritor.api.CallBack;

/**
 * 获取优惠券回调代码
 */
public final class CouponsInfoCallBack extends CallBack {

    final CouponsViewActivity activity;

    public CouponsInfoCallBack(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content) {

        activity.dismissLoadingLayout();
        activity.showMessage("优惠券领取成功！");


        // 重新加载活动信息
        if (activity.recommendItem != null) {
            // recommendItem's id is preferred, and activityId 0 counts as unset, so with neither
            // no reload is sent.
            Api api = new Api(activity.activityCallBack, activity.mApp);
            api.activity_info(activity.recommendItem.id);
        } else if (activity.activityId != 0) {
            Api api = new Api(activity.activityCallBack, activity.mApp);
            api.activity_info(activity.activityId);
        }

        Intent intent = new Intent();
        intent.setAction("com.selmerix.point.update");
        activity.sendBroadcast(intent);


        // Both paths re-enable the claim area that CouponsContainerClick disabled before sending.
        CouponsViewActivity.getContainerLayout(activity).setEnabled(true);
    }

    @Override
    public final void onFailure(String content) {

        super.onFailure(content);

        CouponsViewActivity.getContainerLayout(activity).setEnabled(true);
        activity.dismissLoadingLayout();

        activity.showMessage(content);

    }
}
