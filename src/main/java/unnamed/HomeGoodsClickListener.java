package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.type.GoodsType2;

public final class HomeGoodsClickListener implements View.OnClickListener {
    final TabhomeList homeList;
    private final GoodsType2 item;

    public HomeGoodsClickListener(TabhomeList tabhomeList, GoodsType2 goodsType2) {
        this.homeList = tabhomeList;
        this.item = goodsType2;
    }

    @Override
    public final void onClick(View v) {
        // Category 4 is checked first and overrides type: it opens GoodsView2Activity with the id
        // alone. After that, type 1 opens the promotion page, type 2 the goods page, and other
        // types do nothing.
        if (this.item.category == 4) {
            Intent intent = new Intent();
            intent.putExtra("goods_id", this.item.id);
            intent.setClass(this.homeList.mActivity, GoodsView2Activity.class);
            this.homeList.mActivity.startActivity(intent);
        } else if (this.item.type == 1) {
            Intent intent2 = new Intent();
            intent2.putExtra("goods_id", this.item.id);
            intent2.putExtra("title", this.item.title);
            intent2.putExtra("url", this.item.promotion_link);
            intent2.setClass(this.homeList.mActivity, GoodsPromotionActivity.class);
            this.homeList.mActivity.startActivity(intent2);
        } else if (this.item.type == 2) {
            Intent intent3 = new Intent();
            intent3.putExtra("goods_id", this.item.id);
            intent3.setClass(this.homeList.mActivity, GoodsViewActivity.class);
            this.homeList.mActivity.startActivity(intent3);
        }
    }
}
