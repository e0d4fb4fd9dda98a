package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

/**
 * Opens the first goods of a row, chosen by its type.
 */
public final class GoodsRowClickListener implements View.OnClickListener {
    final TabGoodsList goodsList;
    private final List items;

    public GoodsRowClickListener(TabGoodsList tabGoodsList, List list) {
        this.goodsList = tabGoodsList;
        this.items = list;
    }

    @Override
    public final void onClick(View v) {
        // Type 1 goes to the promotion page with id, title and promotion_link. Type 2 goes to the
        // goods page with the id only. Other types do nothing.
        if (((GoodsListType) this.items.get(0)).type == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", ((GoodsListType) this.items.get(0)).id);
            intent.putExtra("title", ((GoodsListType) this.items.get(0)).title);
            intent.putExtra("url", ((GoodsListType) this.items.get(0)).promotion_link);
            intent.setClass(this.goodsList.mActivity, GoodsPromotionActivity.class);
            this.goodsList.mActivity.startActivity(intent);
        } else if (((GoodsListType) this.items.get(0)).type == 2) {
            Intent intent2 = new Intent();
            intent2.putExtra("goods_id", ((GoodsListType) this.items.get(0)).id);
            intent2.setClass(this.goodsList.mActivity, GoodsViewActivity.class);
            this.goodsList.mActivity.startActivity(intent2);
        }
    }
}
