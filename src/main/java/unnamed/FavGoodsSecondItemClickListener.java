/*
 * Opens the detail screen for the second goods item of a two-item row when that item is tapped.
 * The row list is fixed at construction, and the item's type field picks the route.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

public final class FavGoodsSecondItemClickListener implements OnClickListener {
	final FavGoodsList list;
	private final List items;

	public FavGoodsSecondItemClickListener(FavGoodsList list, List list2) {
		this.list = list;
		items = list2;
	}

	@Override
	public final void onClick(View v) {
		// Type 1 opens the promotion screen with the id, title and link. Type 2 opens the goods
		// view with the id, and other types do nothing. A single-item row makes get(1) throw.
		if (((GoodsListType) items.get(1)).type == 1) {
			Intent detail_intent = new Intent();
			detail_intent.putExtra("goods_id",
					((GoodsListType) items.get(1)).shop_id);
			detail_intent.putExtra("title",
					((GoodsListType) items.get(1)).title);
			detail_intent.putExtra("url",
					((GoodsListType) items.get(1)).promotion_link);

			detail_intent.setClass(list.mActivity,
					GoodsPromotionActivity.class);
			list.mActivity.startActivity(detail_intent);
		} else if (((GoodsListType) items.get(1)).type == 2) {
			Intent detail_intent = new Intent();
			detail_intent.putExtra("goods_id",
					((GoodsListType) items.get(1)).shop_id);
			detail_intent.setClass(list.mActivity,
					GoodsViewActivity.class);
			list.mActivity.startActivity(detail_intent);
		}
	}
}
