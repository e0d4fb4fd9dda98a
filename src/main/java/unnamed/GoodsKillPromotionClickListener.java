/*
 * Handles a click on the first good in a row: type 1 launches GoodsPromotionActivity with
 * goods_id, title and url extras, type 2 launches GoodsViewActivity with goods_id alone, and other
 * types are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.GoodsKillList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

public final class GoodsKillPromotionClickListener implements View.OnClickListener {
	final GoodsKillList goodsKillList;
    /**
     * Row of goods captured when the listener is created; only index 0 is read, so it must not be
     * empty.
     */
    private final List goods;

	public GoodsKillPromotionClickListener(GoodsKillList goodsKillList, List goods) {
		this.goodsKillList = goodsKillList;
        this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
        // The same element is cast on every access, so a non-GoodsListType entry throws
        // ClassCastException on click.
        if(((GoodsListType) this.goods.get(0)).type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsListType) this.goods.get(0)).id);
            intent.putExtra("title", ((GoodsListType) this.goods.get(0)).title);
            intent.putExtra("url", ((GoodsListType) this.goods.get(0)).promotion_link);
            intent.setClass(goodsKillList.mActivity, GoodsPromotionActivity.class);
            goodsKillList.mActivity.startActivity(intent);
        } else if(((GoodsListType) this.goods.get(0)).type == 2) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsListType) this.goods.get(0)).id);
            intent.setClass(goodsKillList.mActivity, GoodsViewActivity.class);
            goodsKillList.mActivity.startActivity(intent);
        }
	}
}
