/*
 * Opens the detail screen for the second goods, at index 1, of a ShopGoodsList row. The screen is
 * chosen by that item's type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.ShopGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

public final class ShopGoodsSecondaryDetailClickListener implements View.OnClickListener {
   final ShopGoodsList list;
   /**
    * Must hold at least two elements with a GoodsListType at index 1; a one-goods row would make
    * get(1) throw.
    */
   private final List goods;

   public ShopGoodsSecondaryDetailClickListener(ShopGoodsList list, List goods) {
      this.list = list;
      this.goods = goods;
   }

   public final void onClick(View view) {
      Intent intent;
      // Type 1 starts GoodsPromotionActivity with id, title and promotion_link as "url". Type 2
      // starts GoodsViewActivity with the id. Any other type starts nothing.
      if(((GoodsListType)this.goods.get(1)).type == 1) {
         intent = new Intent();
         intent.putExtra("goods_id", ((GoodsListType)this.goods.get(1)).id);
         intent.putExtra("title", ((GoodsListType)this.goods.get(1)).title);
         intent.putExtra("url", ((GoodsListType)this.goods.get(1)).promotion_link);
         intent.setClass(this.list.mActivity, GoodsPromotionActivity.class);
         this.list.mActivity.startActivity(intent);
      } else if(((GoodsListType)this.goods.get(1)).type == 2) {
         intent = new Intent();
         intent.putExtra("goods_id", ((GoodsListType)this.goods.get(1)).id);
         intent.setClass(this.list.mActivity, GoodsViewActivity.class);
         this.list.mActivity.startActivity(intent);
         return;
      }

   }
}
