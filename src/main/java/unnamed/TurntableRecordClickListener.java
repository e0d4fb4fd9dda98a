/*
 * Opens TurntableRecordActivity from the TurntableActivity when clicked, without checking login,
 * and hides the result layout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.home.TurntableRecordActivity;

public final class TurntableRecordClickListener implements android.view.View.OnClickListener {
    final TurntableActivity activity;

    public TurntableRecordClickListener(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.mContext, TurntableRecordActivity.class);
        activity.startActivity(intent);
        // The result layout is hidden after the record screen is started.
        activity.resultLayout.setVisibility(View.GONE);
    }
}
