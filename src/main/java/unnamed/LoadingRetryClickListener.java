/*
 * Handles the update prompt's other button. It hides the update layout, then finishes the activity
 * when the update is forced (force nonzero) or otherwise continues to city choice.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.LoadingActivity;

public final class LoadingRetryClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    public LoadingRetryClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoadingActivity.getUpdateLayout(activity).setVisibility(View.GONE);
        if (activity.versionInfo.force != 0) {
            activity.finish();
        } else {
            activity.chooseCity();
        }
    }
}
