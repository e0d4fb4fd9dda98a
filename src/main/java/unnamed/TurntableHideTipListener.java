/*
 * Hides the TurntableActivity's result layout when clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;

public final class TurntableHideTipListener implements android.view.View.OnClickListener {
    final TurntableActivity activity;

    public TurntableHideTipListener(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onClick(View v) {
        activity.resultLayout.setVisibility(View.GONE);
    }
}
