/*
 * Closes EventSubmitActivity on click by calling finish(); no payment state is touched here.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventSubmitActivity;

public final class EventSubmitFinishClickListener implements View.OnClickListener {
    final EventSubmitActivity activity;

    public EventSubmitFinishClickListener(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
