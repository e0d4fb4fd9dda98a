/*
 * On a com.selmerix.user.login broadcast, reloads the event goods detail through the activity's
 * detailCallBack. Other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;

public final class EventGoodsLoginReceiver extends BroadcastReceiver {

    final EventGoodsViewActivity activity;

    public EventGoodsLoginReceiver(EventGoodsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // recommendItem's id is preferred, and activityId 0 counts as unset, so with neither set
        // nothing is requested.
        if (intent.getAction().equals("com.selmerix.user.login")) {

            // 重新加载活动信息
            if (activity.recommendItem != null) {
                Api api = new Api(activity.detailCallBack, activity.mApp);
                api.activity_info(activity.recommendItem.id);
            } else if (activity.activityId != 0) {
                Api api = new Api(activity.detailCallBack, activity.mApp);
                api.activity_info(activity.activityId);
            }

        }

    }
}
