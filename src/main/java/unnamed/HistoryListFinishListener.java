/*
 * Finishes the browsing history activity when the view it is attached to is clicked, and touches
 * no other state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListFinishListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListFinishListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
