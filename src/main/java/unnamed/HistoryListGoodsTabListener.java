/*
 * Switches the history screen to the goods tab. It records tab 1 so that clear actions target
 * goods history, selects the goods tab, shows the goods layout over the shop layout, and builds a
 * new HisGoodsList.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.HisGoodsList;
import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListGoodsTabListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListGoodsTabListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 顶部菜单 - 商品浏览历史
		activity.selectedTab = 1;
		HistoryListActivity.getGoodsTab(activity).setSelected(true);
		HistoryListActivity.getShopTab(activity).setSelected(false);
		HistoryListActivity.getGoodsLayout(activity).setVisibility(View.VISIBLE);
		HistoryListActivity.getShopLayout(activity).setVisibility(View.GONE);
		// The list is rebuilt on each click; HistoryListClearListener refreshes this instance
		// after clearing goods history.
		activity.hisGoodsList = new HisGoodsList(HistoryListActivity.getGoodsListView(activity), activity.mActivity);
	}
}
