package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

/**
 * Opens the second goods of a row, chosen by its type.
 */
public final class GoodsRowSecondClickListener implements View.OnClickListener {
    final TabGoodsList goodsList;
    private final List items;

    public GoodsRowSecondClickListener(TabGoodsList tabGoodsList, List list) {
        this.goodsList = tabGoodsList;
        this.items = list;
    }

    @Override
    public final void onClick(View v) {
        // get(1) needs a two-item row, because a trailing single-item row has no second entry.
        // Type 1 opens the promotion page, type 2 the goods page, and other types do nothing.
        if (((GoodsListType) this.items.get(1)).type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsListType) this.items.get(1)).id);
            intent.putExtra("title", ((GoodsListType) this.items.get(1)).title);
            intent.putExtra("url", ((GoodsListType) this.items.get(1)).promotion_link);
            intent.setClass(this.goodsList.mActivity, GoodsPromotionActivity.class);
            this.goodsList.mActivity.startActivity(intent);
        } else if (((GoodsListType) this.items.get(1)).type == 2) {
            Intent intent2 = new Intent();
            intent2.putExtra("goods_id", ((GoodsListType) this.items.get(1)).id);
            intent2.setClass(this.goodsList.mActivity, GoodsViewActivity.class);
            this.goodsList.mActivity.startActivity(intent2);
        }
    }
}
