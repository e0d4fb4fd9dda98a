/*
 * Opens the target of one home-tab goods entry, held in the GoodsType2 given at construction; its
 * type field picks the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;
import com.selmerix.chuanmei.type.GoodsType2;

public final class GoodsBannerClickListener implements View.OnClickListener {

	final TabHomeActivity activity;
	private final GoodsType2 goodsType;

	public GoodsBannerClickListener(final TabHomeActivity tabHomeActivity,
			final GoodsType2 goodsType2) {
		activity = tabHomeActivity;
		goodsType = goodsType2;
	}

	public final void onClick(final View view) {
		// Type 1 opens the promotion page with id, title, and promotion_link as url; type 2 opens
		// the goods detail with only goods_id; any other type does nothing.
		if (goodsType.type == 1) {
			final Intent intent = new Intent();
			intent.putExtra("goods_id", goodsType.id);
			intent.putExtra("title", goodsType.title);
			intent.putExtra("url", goodsType.promotion_link);
			// Both screens are started from mActivity, not from the tab activity itself.
			intent.setClass(activity.mActivity, GoodsPromotionActivity.class);
			activity.mActivity.startActivity(intent);

		} else if (goodsType.type == 2) {
			final Intent intent = new Intent();
			intent.putExtra("goods_id", goodsType.id);
			intent.setClass(activity.mActivity, GoodsViewActivity.class);
			activity.mActivity.startActivity(intent);
		}
	}
}
