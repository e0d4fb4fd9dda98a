/*
 * Opens the first goods item of a ViewActivity's list when clicked, choosing the target screen
 * from that item's type field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopGoodsType;

import java.util.ArrayList;

public final class ViewFirstGoodsAltClickListener implements View.OnClickListener {
	final ViewActivity activity;
	private final ArrayList goodsList;

	public ViewFirstGoodsAltClickListener(ViewActivity viewactivity, ArrayList arraylist) {
		activity = viewactivity;
		goodsList = arraylist;
	}

	/**
	 * The list must hold at least one item, or get(0) throws IndexOutOfBoundsException.
	 */
	public final void onClick(View v) {
		Intent intent = new Intent();
		// Type 1 goes to GoodsPromotionActivity with id, title and promotion_link; type 2 goes to
		// GoodsViewActivity with only the id; any other type, say 3, returns without starting
		// anything.
		if (((ShopGoodsType) goodsList.get(0)).type == 1) {
			intent.putExtra("goods_id", ((ShopGoodsType) goodsList.get(0)).id);
			intent.putExtra("title", ((ShopGoodsType) goodsList.get(0)).title);
			intent.putExtra("url", ((ShopGoodsType) goodsList.get(0)).promotion_link);
			intent.setClass(activity.mActivity, GoodsPromotionActivity.class);
		} else if (((ShopGoodsType) goodsList.get(0)).type == 2) {
			intent.putExtra("goods_id", ((ShopGoodsType) goodsList.get(0)).id);
			intent.setClass(activity.mActivity, GoodsViewActivity.class);
		} else {
			return;
		}
		activity.mActivity.startActivity(intent);
	}
}
