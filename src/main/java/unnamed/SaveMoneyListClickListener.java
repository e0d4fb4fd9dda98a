/*
 * Click handler for SaveMoneyList rows that reads the clicked view's tag as an Integer position
 * and takes no further action.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.SaveMoneyList;

public final class SaveMoneyListClickListener implements View.OnClickListener {
   final SaveMoneyList list;

   public SaveMoneyListClickListener(SaveMoneyList list) {
      this.list = list;
   }

   public final void onClick(View view) {
      // The tag must be a non-null Integer, or the cast or the unboxing throws.
      int position = (Integer)view.getTag();
   }
}
