/*
 * Applies the cart reply from the server and reconciles it with the cart entries stored locally in
 * checkedItems. Each server item with a matching stored entry either adds that entry's quantity to
 * the cart goods count or has the entry rewritten in cartDb. The server items then become
 * list.cartItems and fill mDataList. Case 1 and case 2 fall through into case 3, and case 3 into
 * default. A failure whose message contains the given substring also clears the local cart
 * database.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class TabCartLoadCallBack extends CallBack {
   final TabCartList list;

   public TabCartLoadCallBack(TabCartList list) {
      this.list = list;
   }

   public final void onSuccess(String response) {
      Gson gson = new Gson();
      Type type = (new TabCartTypeToken(this)).getType();
      ArrayList items = null;

      try {
         ArrayList<CartType> parsed = (ArrayList)gson.fromJson(response, type);
         items = parsed;
      } catch (JsonSyntaxException e) {
         e.printStackTrace();
      }

      switch(this.list.actionType) {
      case 1:
      case 2:
         // a reload clears the list, then appends like a next page
         this.list.mLVIsList.clear();
         this.list.mDataList.clear();
      case 3:
         // The count is reset before recounting, so a reload or next page never adds onto an old
         // total.
         TabCartList.setCartGoodCount(this.list, 0);
         if (items != null) {
            // match the server's goods against the locally stored cart entries
            for(int i = 0; i < items.size(); ++i) {
               // Pairs match on both shop_id and standard_id; every server item is compared with
               // every stored entry.
               for(int j = 0; j < this.list.checkedItems.size(); ++j) {
                  if(((CartType)this.list.checkedItems.get(j)).shop_id == ((CartType)items.get(i)).shop_id && ((CartType)this.list.checkedItems.get(j)).standard_id == ((CartType)items.get(i)).standard_id) {
                     // An item whose shop_status is not 2 and whose store is nonzero counts.
                     // Example: matched stored entries with numbers 2 and 3 bring the count to 5,
                     // and each server item takes its stored number.
                     if(((CartType)items.get(i)).shop_status != 2) {
                        if(((CartType)items.get(i)).store != 0) {
                           TabCartList cartList = this.list;
                           int count = TabCartList.getCartGoodCount(cartList);
                           TabCartList.setCartGoodCount(cartList, ((CartType)this.list.checkedItems.get(j)).number + count);
                           int number = ((CartType)this.list.checkedItems.get(j)).number;
                           ((CartType)items.get(i)).number = number;
                        } else {
                           // A matched item with store 0 is written back to cartDb with its stored
                           // number and 1 as the last argument.
                           this.list.cartDb.update(((CartType)this.list.checkedItems.get(j)).shop_id, ((CartType)this.list.checkedItems.get(j)).number, ((CartType)this.list.checkedItems.get(j)).standard_id, 1);
                        }
                     } else if(((CartType)items.get(i)).shop_status == 2) {
                        // A matched item with shop_status 2 is written back the same way with 1 as
                        // the last argument.
                        this.list.cartDb.update(((CartType)this.list.checkedItems.get(j)).shop_id, ((CartType)this.list.checkedItems.get(j)).number, ((CartType)this.list.checkedItems.get(j)).standard_id, 1);
                     }
                  }
               }
            }

            // The server items, carrying the local quantities copied above, replace cartItems
            // before updateActivity runs and before the rows are added.
            this.list.cartItems = items;
            this.list.updateActivity();
            this.list.mDataList.addAll(this.list.cartItems);
            this.list.mDataList.add("bottom");
         }
      default:
         this.list.setFinish();
         ((FLActivity)this.list.mActivity).dismissLoadingLayout();
      }
   }

   public final void onFailure(String message) {
      this.list.showMessage(message);
      this.list.setFinish();
      ((FLActivity)this.list.mActivity).dismissLoadingLayout();
      // Only a failure message containing this substring wipes every entry in cartDb; other
      // failures keep it.
      if(message.contains("不存在")) {
         this.list.cartDb.clear();
      }

   }
}
