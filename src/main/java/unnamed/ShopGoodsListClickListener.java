/*
 * Click handler tied to a ShopGoodsList whose onClick ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.ShopGoodsList;

public final class ShopGoodsListClickListener implements View.OnClickListener {
   final ShopGoodsList list;

   public ShopGoodsListClickListener(ShopGoodsList list) {
      this.list = list;
   }

   public final void onClick(View view) {
   }
}
