/*
 * Switches the favorites page to the events tab: it sets favType to 2, selects only the event tab,
 * shows only the event layout and builds a new FavEventList.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.FavEventList;
import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 活动收藏切换事件监听器
 */
public final class FavEventTabListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavEventTabListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.favType = 2;
		FavListActivity.getGoodsTab(activity).setSelected(false);
		FavListActivity.getEventTab(activity).setSelected(true);
		FavListActivity.getShopTab(activity).setSelected(false);
		FavListActivity.getEventLayout(activity).setVisibility(View.VISIBLE);
		FavListActivity.getGoodsLayout(activity).setVisibility(View.GONE);
		FavListActivity.getShopLayout(activity).setVisibility(View.GONE);

		// 活动列表添加收藏的活动列表
		activity.favEventList = new FavEventList(FavListActivity.getEventListView(activity),
				activity.mActivity);
	}
}
