/*
 * Click handler for ReplyList rows that reads the clicked view's tag as an Integer position and
 * takes no further action.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.ReplyList;

public final class ReplyListItemClickListener implements View.OnClickListener {
   final ReplyList list;

   public ReplyListItemClickListener(ReplyList list) {
      this.list = list;
   }

   public final void onClick(View view) {
      // The tag must be a non-null Integer; any other tag throws on the cast or the unboxing.
      int position = (Integer)view.getTag();
   }
}
