/*
 * Click handler for one goods row that opens a screen by goods type: type 1 opens the promotion
 * page with the goods id, title and promotion link, type 2 opens the goods detail page with the id
 * alone.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.WineList;
import com.selmerix.chuanmei.type.GoodsListType;

public final class WineListGoodsClickListener implements View.OnClickListener {
    final WineList wineList;
    private final GoodsListType goods;

    public WineListGoodsClickListener(WineList wineList, GoodsListType goods) {
        this.wineList = wineList;
        this.goods = goods;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 1 or 2 does nothing on click.
        if (goods.type == 1) {
            Intent goodsIntent = new Intent();
            goodsIntent.putExtra("goods_id", goods.id);
            goodsIntent.putExtra("title", goods.title);
            // The promotion link travels under the key "url".
            goodsIntent.putExtra("url", goods.promotion_link);
            goodsIntent.setClass(wineList.mActivity, GoodsPromotionActivity.class);
            wineList.mActivity.startActivity(goodsIntent);
        } else if (goods.type == 2) {
            Intent goodsIntent = new Intent();
            goodsIntent.putExtra("goods_id", goods.id);
            goodsIntent.setClass(wineList.mActivity, GoodsViewActivity.class);
            wineList.mActivity.startActivity(goodsIntent);
        }
    }
}
