/*
 * Click handler for SystemMsgList rows that reads the clicked view's tag as an Integer position
 * and takes no further action.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.SystemMsgList;

public final class SystemMsgClickListener implements View.OnClickListener {
   final SystemMsgList list;

   public SystemMsgClickListener(SystemMsgList list) {
      this.list = list;
   }

   public final void onClick(View view) {
      // The tag must be a non-null Integer, or this line throws.
      int position = (Integer)view.getTag();
   }
}
