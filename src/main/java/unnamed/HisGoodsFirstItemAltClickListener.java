/*
 * Handles a click on the first good of a row from HisGoodsList: type 1 opens
 * GoodsPromotionActivity with goods_id, title and url, type 2 opens GoodsViewActivity with
 * goods_id only, other types do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.HisGoodsList;
import com.selmerix.chuanmei.type.GoodsType;

import java.util.List;

public final class HisGoodsFirstItemAltClickListener implements View.OnClickListener {
	final HisGoodsList hisGoodsList;
    /**
     * Row captured at bind time; only index 0 is read, so it must hold at least one element.
     */
    private final List goods;

	public HisGoodsFirstItemAltClickListener(HisGoodsList hisGoodsList, List goods) {
		this.hisGoodsList = hisGoodsList;
        this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
        // Each access re-casts the element to GoodsType, so any other element class throws
        // ClassCastException.
        if(((GoodsType) this.goods.get(0)).type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsType) this.goods.get(0)).id);
            intent.putExtra("title", ((GoodsType) this.goods.get(0)).title);
            intent.putExtra("url", ((GoodsType) this.goods.get(0)).promotion_link);
            intent.setClass(hisGoodsList.mActivity, GoodsPromotionActivity.class);
            hisGoodsList.mActivity.startActivity(intent);
        } else if(((GoodsType) this.goods.get(0)).type == 2) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsType) this.goods.get(0)).id);
            intent.setClass(hisGoodsList.mActivity, GoodsViewActivity.class);
            hisGoodsList.mActivity.startActivity(intent);
        }
	}
}
