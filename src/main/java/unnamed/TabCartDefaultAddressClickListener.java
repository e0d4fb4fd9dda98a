/*
 * When the user is signed in, a cart click requests the user's default address through
 * Api.user_default with list.updateCallBack. Otherwise it sends the user to sign in.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.widget.FLActivity;

public final class TabCartDefaultAddressClickListener implements View.OnClickListener {
   final TabCartList list;

   public TabCartDefaultAddressClickListener(TabCartList list) {
      this.list = list;
   }

   public final void onClick(View view) {
      if(TabCartList.getApp(this.list).isLogged()) {
         (new Api(this.list.updateCallBack, TabCartList.getApp(this.list))).user_default();
      } else {
         ((FLActivity)this.list.mActivity).signin();
      }
   }
}
