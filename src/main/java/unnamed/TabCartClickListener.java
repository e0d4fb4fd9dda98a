/*
 * Click handler tied to a TabCartList whose onClick ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabCartList;

public final class TabCartClickListener implements View.OnClickListener {
   final TabCartList list;

   public TabCartClickListener(TabCartList list) {
      this.list = list;
   }

   public final void onClick(View view) {
   }
}
