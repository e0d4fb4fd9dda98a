/*
 * Switches the history screen to the event tab. It records tab 2, selects the shop tab, shows the
 * shop layout and hides the goods layout, then builds a fresh HisEventList over the shop list
 * view.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.HisEventList;
import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListEventTabListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListEventTabListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 顶部菜单 - 活动浏览历史
		activity.selectedTab = 2;
		HistoryListActivity.getGoodsTab(activity).setSelected(false);
		HistoryListActivity.getShopTab(activity).setSelected(true);
		HistoryListActivity.getShopLayout(activity).setVisibility(View.VISIBLE);
		HistoryListActivity.getGoodsLayout(activity).setVisibility(View.GONE);
		// A new list object is built on every click and replaces the one HistoryListClearListener
		// refreshes.
		activity.hisEventList = new HisEventList(HistoryListActivity.getShopListView(activity), activity.mActivity);
	}
}
