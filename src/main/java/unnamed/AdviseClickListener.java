/*
 * Click handler for the feedback entry, gated on login. A logged-in user goes to the feedback
 * screen, and anyone else has the profile layout shown instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.AdviseSubActivity;

public final class AdviseClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public AdviseClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mApp.isLogged()) {
            Intent intent = new Intent(activity.mActivity,
                    AdviseSubActivity.class);
            activity.startActivity(intent);
        } else {
            // No screen is opened on this path; only the profile layout's visibility changes.
            TabMyActivity.getProfileLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
