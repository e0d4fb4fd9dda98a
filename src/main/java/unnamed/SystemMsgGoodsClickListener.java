/*
 * Opens GoodsViewActivity for the goods that a system message refers to, using the message's data
 * as the goods id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.SystemMsgList;
import com.selmerix.chuanmei.type.SysType;

public final class SystemMsgGoodsClickListener implements View.OnClickListener {
   final SystemMsgList list;
   private final SysType item;

   public SystemMsgGoodsClickListener(SystemMsgList list, SysType item) {
      this.list = list;
      this.item = item;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.list.mActivity, GoodsViewActivity.class);
      // item.data goes through Integer.valueOf to become the boxed "goods_id" extra.
      intent.putExtra("goods_id", Integer.valueOf(this.item.data));
      this.list.mActivity.startActivity(intent);
   }
}
