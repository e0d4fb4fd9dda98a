/*
 * Click listener for a TurntableActivity whose onClick does nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;

public final class TurntableIdleClickListener implements android.view.View.OnClickListener {
    final TurntableActivity activity;

    public TurntableIdleClickListener(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onClick(View v) {

    }
}
