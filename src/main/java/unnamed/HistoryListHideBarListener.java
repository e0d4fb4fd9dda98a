/*
 * Hides the clear-history confirmation layout without clearing anything, which is the cancel path
 * beside HistoryListClearListener.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListHideBarListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListHideBarListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.filterLayout.setVisibility(View.GONE);
	}
}
