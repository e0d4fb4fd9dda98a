/*
 * Finishes the TurntableAwardActivity when its back view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableAwardActivity;

public final class TurntableAwardBackListener implements android.view.View.OnClickListener {
    final TurntableAwardActivity activity;

    public TurntableAwardBackListener(TurntableAwardActivity turntableawardactivity) {
        super();
        activity = turntableawardactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
