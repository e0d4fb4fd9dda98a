/*
 * Confirms the clear-history dialog on the browsing history screen. It hides the dialog, wipes the
 * database for the selected tab, and reloads that tab's list if the list exists.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListClearListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListClearListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.filterLayout.setVisibility(View.GONE);
		// Tab 1 clears goods history in DBHistory2; any other value clears DBHistory, which backs
		// the event list.
		if (activity.selectedTab == 1) {
			DBHistory2 db = new DBHistory2(activity.mContext);
			db.clear();
			// The list stays null until its tab listener has built it, and the refresh is skipped
			// in that case.
			if (activity.hisGoodsList != null) {
				activity.hisGoodsList.refreshStart();
			}
		} else {
			DBHistory db = new DBHistory(activity.mContext);
			db.clear();
			if (activity.hisEventList != null) {
				activity.hisEventList.refreshStart();
			}
		}
	}
}
