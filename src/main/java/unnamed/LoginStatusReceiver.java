/*
 * Turns the login broadcast into a day-count request for a TurntableActivity, whose reply is
 * handled by its dayCountCallBack.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableActivity;

/**
 * Reloads the user's daily spin count when a "com.selmerix.user.login" broadcast arrives.
 */
public final class LoginStatusReceiver extends BroadcastReceiver {
    final TurntableActivity activity;

    public LoginStatusReceiver(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equals("com.selmerix.user.login")) {
            // The stored city_id preference is the only argument; TurntableDrawCallBack makes the
            // same request after each draw.
            new Api(
                    activity.dayCountCallBack, activity.mApp).getUserDayCount(
                                                                     activity.mApp.getPreference("city_id"));
        }
    }
}
