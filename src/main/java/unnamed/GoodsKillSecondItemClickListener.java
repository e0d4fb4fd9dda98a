/*
 * Handles a click on the second good of a row, dispatching on its type: 1 opens
 * GoodsPromotionActivity with goods_id, title and url, 2 opens GoodsViewActivity with goods_id,
 * and other types do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.GoodsKillList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

public final class GoodsKillSecondItemClickListener implements View.OnClickListener {
	final GoodsKillList goodsKillList;
    /**
     * Row of goods read at index 1, so it needs at least two elements or get(1) throws.
     */
    private final List goods;

	public GoodsKillSecondItemClickListener(GoodsKillList goodsKillList, List goods) {
		this.goodsKillList = goodsKillList;
        this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
        // Only the type field decides the target screen; the promotion screen alone also receives
        // the title and link.
        if(((GoodsListType) this.goods.get(1)).type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsListType) this.goods.get(1)).id);
            intent.putExtra("title", ((GoodsListType) this.goods.get(1)).title);
            intent.putExtra("url", ((GoodsListType) this.goods.get(1)).promotion_link);
            intent.setClass(goodsKillList.mActivity, GoodsPromotionActivity.class);
            goodsKillList.mActivity.startActivity(intent);
        } else if(((GoodsListType) this.goods.get(1)).type == 2) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsListType) this.goods.get(1)).id);
            intent.setClass(goodsKillList.mActivity, GoodsViewActivity.class);
            goodsKillList.mActivity.startActivity(intent);
        }
	}
}
