/*
 * Lowers a cart entry's quantity by one in the local cart database, or removes the entry when its
 * quantity is 1.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;

public final class TabCartDecreaseClickListener implements View.OnClickListener {
   final TabCartList list;
   private final CartType item;

   public TabCartDecreaseClickListener(TabCartList list, CartType item) {
      this.list = list;
      this.item = item;
   }

   public final void onClick(View view) {
      // Above 1, the stored quantity is decremented. Exactly 1 calls delShop to remove the entry.
      // Zero or a negative number does nothing.
      int number = this.item.number;
      if(number > 1) {
         // Reloads checkedItems from cartDb so the match runs against the stored rows rather than
         // a stale copy.
         this.list.checkedItems = this.list.cartDb.getItems();

         for(int i = 0; i < this.list.checkedItems.size(); ++i) {
            boolean sameShop;
            if(((CartType)this.list.checkedItems.get(i)).shop_id == this.item.shop_id) {
               sameShop = true;
            } else {
               sameShop = false;
            }

            boolean sameStandard;
            if(((CartType)this.list.checkedItems.get(i)).standard_id == this.item.standard_id) {
               sameStandard = true;
            } else {
               sameStandard = false;
            }

            // Each stored row with the same shop_id and standard_id gets number - 1 taken from
            // item, not from the row. For example, 3 becomes 2 even if several rows match.
            if(sameShop & sameStandard) {
               this.list.cartDb.update(this.item.shop_id, number - 1, this.item.standard_id, 0);
            }
         }

         // refreshStart runs after the loop so the screen reflects the updated database.
         this.list.refreshStart();
      } else if(number == 1) {
         this.list.delShop(this.item.shop_id, this.item.standard_id);
      }

   }
}
