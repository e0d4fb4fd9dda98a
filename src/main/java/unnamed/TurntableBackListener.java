/*
 * Finishes the TurntableActivity when its back view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;

public final class TurntableBackListener implements android.view.View.OnClickListener {
    final TurntableActivity activity;

    public TurntableBackListener(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
