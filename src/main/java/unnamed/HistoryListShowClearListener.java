/*
 * Opens the clear-history confirmation, filling in its title and message for the current tab
 * before making the layout visible.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListShowClearListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListShowClearListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Tab 1 gets goods-history wording; tab 2 or any other value gets event-history wording,
		// matching the branch in HistoryListClearListener.
		if (activity.selectedTab == 1) {
			activity.titleView.setText("清空商品浏览历史");
			activity.messageView.setText("确认要清空商品浏览历史么？");
		} else {
			activity.titleView.setText("清空活动浏览历史");
			activity.messageView.setText("确认要清空活动浏览历史么？");
		}
		activity.filterLayout.setVisibility(View.VISIBLE);
	}
}
