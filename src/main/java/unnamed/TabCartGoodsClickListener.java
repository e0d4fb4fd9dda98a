/*
 * Opens GoodsViewActivity for a cart entry, sending the entry's shop_id as the "goods_id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;

public final class TabCartGoodsClickListener implements View.OnClickListener {
   final TabCartList list;
   private final CartType item;

   public TabCartGoodsClickListener(TabCartList list, CartType item) {
      this.list = list;
      this.item = item;
   }

   public final void onClick(View view) {
      Intent intent = new Intent();
      intent.putExtra("goods_id", this.item.shop_id);
      intent.setClass(this.list.mActivity, GoodsViewActivity.class);
      this.list.mActivity.startActivity(intent);
   }
}
