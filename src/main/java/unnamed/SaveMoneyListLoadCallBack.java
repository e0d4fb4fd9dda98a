/*
 * Applies a SaveMoneyList server reply. It parses the JSON into TestType items with Gson and
 * appends them to list.mDataList under a single "title" header string. Case 1 and case 2 fall
 * through into case 3, and case 3 into default. As a result, every action type ends with setFinish
 * and dismissal of the loading layout. onFailure shows the message and calls setFinish.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.SaveMoneyList;
import com.selmerix.chuanmei.type.TestType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SaveMoneyListLoadCallBack extends CallBack {
   final SaveMoneyList list;

   public SaveMoneyListLoadCallBack(SaveMoneyList list) {
      this.list = list;
   }

   public final void onSuccess(String response) {
      Gson gson = new Gson();
      Type type = (new SaveMoneyListTypeToken(this)).getType();
      ArrayList items = null;

      try {
         ArrayList<TestType> parsed = (ArrayList)gson.fromJson(response, type);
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
         // The contains check keeps exactly one header: a next-page load (case 3) finds it already
         // present and skips adding it again.
         if (!this.list.mDataList.contains("title")) {
            this.list.mDataList.add("title");
         }

         // On a parse failure the header stays but no items are added, and the load is still
         // finished below.
         if (items != null) {
            this.list.mDataList.addAll(items);
         }
      default:
         this.list.setFinish();
         ((FLActivity)this.list.mActivity).dismissLoadingLayout();
      }
   }

   public final void onFailure(String message) {
      this.list.showMessage(message);
      this.list.setFinish();
   }
}
