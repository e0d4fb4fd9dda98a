/*
 * Switches the favorites page to the shops tab: it sets favType to 3, selects only the shop tab,
 * shows only the shop layout and builds a new FavShopList.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.FavShopList;
import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 店铺收藏切换事件监听器
 */
public final class FavShopTabListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavShopTabListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.favType = 3;
		FavListActivity.getGoodsTab(activity).setSelected(false);
		FavListActivity.getEventTab(activity).setSelected(false);
		FavListActivity.getShopTab(activity).setSelected(true);
		FavListActivity.getEventLayout(activity).setVisibility(View.GONE);
		FavListActivity.getGoodsLayout(activity).setVisibility(View.GONE);
		FavListActivity.getShopLayout(activity).setVisibility(View.VISIBLE);

		// 店铺列表添加收藏的店铺列表
		activity.favShopList = new FavShopList(FavListActivity.getShopListView(activity),
				activity.mActivity);
	}
}
