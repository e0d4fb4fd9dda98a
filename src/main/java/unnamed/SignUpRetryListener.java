/*
 * Retry action for the event detail failure tips. It replaces the tips with a loading layout and
 * calls activity_info again, taking the id from recommendType first and from a non-zero activityId
 * second. With neither, the loading layout remains and no request is sent.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class SignUpRetryListener implements View.OnClickListener {

    final SignUpDetailCallback owner;

    SignUpRetryListener(SignUpDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.dismissLoadingLayout();
        owner.activity.showLoadingLayout("努力加载中...");
        // 需要判断
        if (owner.activity.recommendType != null) {
            new Api(owner.activity.activityInfoCallBack, owner.activity.mApp)
                    .activity_info(owner.activity.recommendType.id);
        } else if (owner.activity.activityId != 0) {
            new Api(owner.activity.activityInfoCallBack, owner.activity.mApp)
                    .activity_info(owner.activity.activityId);
        }
    }
}
