/*
 * Applies a SystemMsgList server reply. It parses the JSON into SysType messages with Gson and
 * appends them to list.mDataList with a trailing "bottom" marker. It also sets list.isEnd and
 * more-paging from the page size. Case 1 and case 2 fall through into case 3, and case 3 into
 * default. Every action type therefore ends with setFinish and dismissal of the loading layout. A
 * failure shows the message and performs the same closing steps.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.SystemMsgList;
import com.selmerix.chuanmei.type.SysType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SystemMsgLoadCallBack extends CallBack {
   final SystemMsgList list;

   public SystemMsgLoadCallBack(SystemMsgList list) {
      this.list = list;
   }

   public final void onSuccess(String response) {
      Gson gson = new Gson();
      Type type = (new SystemMsgTypeToken(this)).getType();
      // Remains null if parsing throws, which skips the append and turns more-paging off.
      ArrayList items = null;

      try {
         ArrayList<SysType> parsed = (ArrayList)gson.fromJson(response, type);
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
         if (items != null) {
            this.list.mDataList.addAll(items);
            // A short page of 1 to 9 messages sets isEnd, e.g. 4 messages.
            if (items.size() < 10 && items.size() > 0) {
               this.list.isEnd = true;
            }

            // The "bottom" string is added even for an empty page, so mDataList mixes SysType
            // items and strings.
            this.list.mDataList.add("bottom");
         }
      default:
         // A page of at least mPerpage messages turns more-paging on and resets isEnd; fewer turns
         // it off.
         if (items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.isEnd = false;
         } else {
            this.list.setMorePage(false);
         }

         this.list.setFinish();
         ((FLActivity)this.list.mActivity).dismissLoadingLayout();
      }
   }

   public final void onFailure(String message) {
      this.list.showMessage(message);
      this.list.setFinish();
      ((FLActivity)this.list.mActivity).dismissLoadingLayout();
   }
}
