/*
 * Switches the favorites page to the goods tab: it sets favType to 1, selects only the goods tab,
 * shows only the goods layout and builds a new FavGoodsList.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 商品收藏切换事件监听器
 */
public final class FavGoodsTabListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavGoodsTabListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.favType = 1;
		FavListActivity.getGoodsTab(activity).setSelected(true);
		FavListActivity.getEventTab(activity).setSelected(false);
		FavListActivity.getShopTab(activity).setSelected(false);
		FavListActivity.getGoodsLayout(activity).setVisibility(View.VISIBLE);
		FavListActivity.getEventLayout(activity).setVisibility(View.GONE);
		FavListActivity.getShopLayout(activity).setVisibility(View.GONE);

		// 商品列表添加收藏的商品列表
		activity.favGoodsList = new FavGoodsList(FavListActivity.getGoodsListView(activity),
				activity.mActivity);
	}
}
