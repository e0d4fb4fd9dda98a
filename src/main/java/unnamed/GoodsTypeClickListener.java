/*
 * Click handler bound to one GoodsType2 entry in the home goods section, whose type field picks
 * the destination. Type 1 opens a promotion page with the id, title and promotion link as extras.
 * Type 2 opens the goods detail screen with only the id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.type.GoodsType2;

public final class GoodsTypeClickListener implements View.OnClickListener {
    final TabHomeActivity2 activity;
    /**
     * The entry is fixed at construction, so each goods entry needs its own listener instance.
     */
    private final GoodsType2 goodsType;

    public GoodsTypeClickListener(TabHomeActivity2 activity, GoodsType2 type) {
        this.activity = activity;
        this.goodsType = type;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 1 or 2, such as 0, makes the click do nothing.
        if (this.goodsType.type == 1) {
            Intent promotionIntent = new Intent();
            promotionIntent.putExtra("goods_id", this.goodsType.id);
            promotionIntent.putExtra("title", this.goodsType.title);
            promotionIntent.putExtra("url", this.goodsType.promotion_link);
            promotionIntent.setClass(activity.mActivity, GoodsPromotionActivity.class);
            activity.mActivity.startActivity(promotionIntent);
        } else if (this.goodsType.type == 2) {
            Intent viewIntent = new Intent();
            viewIntent.putExtra("goods_id", this.goodsType.id);
            viewIntent.setClass(activity.mActivity, GoodsViewActivity.class);
            activity.mActivity.startActivity(viewIntent);
        }
    }
}
