/*
 * Broadcast receiver that keeps the profile tab in step with the login state. Seven actions
 * (login, user update and several point or everyday events) show the logged-in and VIP layouts and
 * request the user info again. Logout switches to the logged-out layout and reveals the scroll
 * view. The my.msg action shows the count badge that MsgListClickListener hides.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.tab.TabMyActivity;


public final class UserStatusReceiver extends BroadcastReceiver {
    final TabMyActivity activity;

    public UserStatusReceiver(TabMyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The condition is negated: an action outside the seven falls through to the inner checks,
        // and an action matching none of those changes nothing.
        if ((!intent.getAction().equals("com.selmerix.user.login"))
                && (!intent.getAction().equals("com.selmerix.user.update"))
                && (!intent.getAction().equals("com.selmerix.point.update"))
                && (!intent.getAction().equals("com.selmerix.point.del"))
                && (!intent.getAction().equals("com.selmerix.everyday"))
                && (!intent.getAction().equals("com.selmerix.point.update2"))
                && (!intent.getAction().equals("com.selmerix.point.update32"))) {
            if (intent.getAction().equals("com.selmerix.user.logout")) {
                TabMyActivity.getLoggedInLayout(activity).setVisibility(View.GONE);
                TabMyActivity.getLoggedOutLayout(activity).setVisibility(View.VISIBLE);
                TabMyActivity.getVipLayout(activity).setVisibility(View.GONE);
                // Logout dismisses the loading layout here, because no user-info request follows
                // to do it.
                activity.dismissLoadingLayout();
                TabMyActivity.getScrollView(activity).setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("com.selmerix.my.msg")) {
                TabMyActivity.getFavoriteCountText(activity).setVisibility(View.VISIBLE);
            }
        } else {
            TabMyActivity.getLoggedInLayout(activity).setVisibility(View.VISIBLE);
            TabMyActivity.getLoggedOutLayout(activity).setVisibility(View.GONE);
            TabMyActivity.getVipLayout(activity).setVisibility(View.VISIBLE);

            // Visibility is set first; the texts update only when this request's response reaches
            // the tab's callBack.
            new Api(activity.callBack, activity.mApp).get_userInfo();
        }
    }
}
