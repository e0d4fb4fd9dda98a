/*
 * Opens GoodsPromotionActivity for a system message, passing its data as the "url" extra and its
 * title as the "title" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.list.SystemMsgList;
import com.selmerix.chuanmei.type.SysType;

public final class SystemMsgPromotionClickListener implements View.OnClickListener {
   final SystemMsgList list;
   /**
    * The message supplying the url and title extras.
    */
   private final SysType item;

   public SystemMsgPromotionClickListener(SystemMsgList list, SysType item) {
      this.list = list;
      this.item = item;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.list.mActivity, GoodsPromotionActivity.class);
      intent.putExtra("url", this.item.data);
      intent.putExtra("title", this.item.title);
      this.list.mActivity.startActivity(intent);
   }
}
