/*
 * Routes a click on a row's second GoodsType by type: 1 opens the promotion screen with goods_id,
 * title and url, 2 opens the goods view with goods_id, and other values do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.HisGoodsList;
import com.selmerix.chuanmei.type.GoodsType;

import java.util.List;

public final class HisGoodsSecondItemClickListener implements View.OnClickListener {
	final HisGoodsList hisGoodsList;
    /**
     * Row of goods read at index 1, so it must hold at least two elements or get(1) throws.
     */
    private final List goods;

	public HisGoodsSecondItemClickListener(HisGoodsList hisGoodsList, List goods) {
		this.hisGoodsList = hisGoodsList;
        this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
        // The element is re-cast on each access; a non-GoodsType entry throws ClassCastException
        // on click.
        if(((GoodsType) this.goods.get(1)).type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsType) this.goods.get(1)).id);
            intent.putExtra("title", ((GoodsType) this.goods.get(1)).title);
            intent.putExtra("url", ((GoodsType) this.goods.get(1)).promotion_link);
            intent.setClass(hisGoodsList.mActivity, GoodsPromotionActivity.class);
            hisGoodsList.mActivity.startActivity(intent);
        } else if(((GoodsType) this.goods.get(1)).type == 2) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsType) this.goods.get(1)).id);
            intent.setClass(hisGoodsList.mActivity, GoodsViewActivity.class);
            hisGoodsList.mActivity.startActivity(intent);
        }
	}
}
