/*
 * Opens the event screen that a system message points to. It chooses the target activity from
 * item.activity_type and passes item.data as an Integer "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.list.SystemMsgList;
import com.selmerix.chuanmei.type.SysType;

public final class SystemMsgActivityClickListener implements View.OnClickListener {
   final SystemMsgList list;
   /**
    * The message whose activity_type and data drive the click.
    */
   private final SysType item;

   public SystemMsgActivityClickListener(SystemMsgList list, SysType item) {
      this.list = list;
      this.item = item;
   }

   /**
    * activity_type 1, 2 and 3 open the event goods, coupons and sign-up screens. Any other value
    * opens nothing.
    */
   public final void onClick(View view) {
      // The intent is built first but only started when one of the three types set its class;
      // otherwise the method returns before startActivity.
      Intent intent = new Intent();
      if(this.item.activity_type == 1) {
         intent.setClass(this.list.mActivity, EventGoodsViewActivity.class);
      } else if(this.item.activity_type == 2) {
         intent.setClass(this.list.mActivity, CouponsViewActivity.class);
      } else if(this.item.activity_type == 3) {
         intent.setClass(this.list.mActivity, SignUpViewActivity.class);
      } else {
         return;
      }

      // item.data goes through Integer.valueOf to become the boxed "id" extra; the conversion must
      // succeed before startActivity is reached.
      intent.putExtra("id", Integer.valueOf(this.item.data));
      this.list.mActivity.startActivity(intent);
   }
}
