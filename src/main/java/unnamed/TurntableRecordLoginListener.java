/*
 * Opens TurntableRecordActivity for a logged-in user; otherwise sign-in is started and no record
 * screen is opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.home.TurntableRecordActivity;

public final class TurntableRecordLoginListener implements android.view.View.OnClickListener {
    final TurntableActivity activity;

    public TurntableRecordLoginListener(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onClick(View v) {
        if (!activity.mApp.isLogged()) {
            activity.signin();
        } else {
            Intent intent = new Intent(activity.mContext, TurntableRecordActivity.class);
            activity.startActivity(intent);
        }
    }
}
