/*
 * Handles the default-address reply for the cart checkout. It parses the reply into an
 * AddressDefault and stores it on list.defaultAddress. It then either opens Submit_3Activity with
 * the address message or calls list.noDefaultAddress. onFailure defers to the base CallBack.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.zalritor.api.CallBack;

public final class TabCartAddressCallBack extends CallBack {
   final TabCartList list;

   public TabCartAddressCallBack(TabCartList list) {
      this.list = list;
   }

   public final void onFailure(String message) {
      super.onFailure(message);
   }

   public final void onSuccess(String response) {
      Gson gson = new Gson();

      try {
         // The parsed address is stored on the list before branching, so it stays there even when
         // no screen is opened.
         this.list.defaultAddress = gson.fromJson(response, AddressDefault.class);
         // flag 1 with tag 2, or flag 2, means no usable address and calls noDefaultAddress. flag
         // 1 with any other tag opens checkout. Other flags do nothing.
         if(this.list.defaultAddress.flag == 1) {
            if(this.list.defaultAddress.tag == 2) {
               this.list.noDefaultAddress();
               return;
            }

            Intent intent = new Intent(this.list.mActivity, Submit_3Activity.class);
            intent.putExtra("address", this.list.defaultAddress.message);
            this.list.mActivity.startActivity(intent);
         } else if(this.list.defaultAddress.flag == 2) {
            this.list.noDefaultAddress();
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
