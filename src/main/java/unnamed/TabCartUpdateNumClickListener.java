/*
 * Click handler that passes its CartType entry to list.updateNum, which decides how the quantity
 * changes.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;

public final class TabCartUpdateNumClickListener implements View.OnClickListener {
   final TabCartList list;
   private final CartType item;

   public TabCartUpdateNumClickListener(TabCartList list, CartType item) {
      this.list = list;
      this.item = item;
   }

   public final void onClick(View view) {
      this.list.updateNum(this.item);
   }
}
