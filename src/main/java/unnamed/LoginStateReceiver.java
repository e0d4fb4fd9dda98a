/*
 * Broadcast receiver that reloads the event details through activityInfoCallBack when a login or
 * event-apply broadcast arrives. The id comes from recommendType when that is set, otherwise from
 * a non-zero activityId; with neither, nothing is requested.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.SignUpViewActivity;

public final class LoginStateReceiver extends BroadcastReceiver {

    final SignUpViewActivity activity;

    public LoginStateReceiver(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() is dereferenced directly, so the broadcasts this receiver gets are expected
        // to carry an action.
        if (intent.getAction().equals("com.selmerix.user.login")
                || intent.getAction()
                        .equals("com.selmerix.event.apply")) {
            // 需要判断
            if (activity.recommendType != null) {
                new Api(activity.activityInfoCallBack, activity.mApp)
                        .activity_info(activity.recommendType.id);
            } else if (activity.activityId != 0) {
                new Api(activity.activityInfoCallBack, activity.mApp)
                        .activity_info(activity.activityId);
            }
        }

    }

}
