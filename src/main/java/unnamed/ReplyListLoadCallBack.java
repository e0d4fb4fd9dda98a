/*
 * Handles the server reply for a ReplyList load. It parses the JSON body into ReplyType items with
 * Gson, then updates the list's shared mDataList, empty placeholder and paging flags. Which of
 * these steps run depends on list.actionType. Cases 1 and 2 fall through into 3, and 3 falls into
 * default, so every action type ends with the paging decision, setFinish and dismissal of the
 * loading layout. onFailure shows the message and runs the same two closing steps.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.ReplyList;
import com.selmerix.chuanmei.type.ReplyType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ReplyListLoadCallBack extends CallBack {
   final ReplyList list;

   public ReplyListLoadCallBack(ReplyList list) {
      this.list = list;
   }

   public final void onSuccess(String response) {
      Gson gson = new Gson();
      // The TypeToken subclass keeps the element type ReplyType, which Gson needs to build typed
      // items instead of plain maps.
      Type type = (new ReplyListTypeToken(this)).getType();
      // items stays null when parsing throws; the later branches then add no rows and turn
      // more-paging off.
      ArrayList items = null;

      try {
         ArrayList<ReplyType> parsed = (ArrayList)gson.fromJson(response, type);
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
            if (items.size() == 0) {
               // The empty placeholder appears only when the first page is empty; an empty later
               // page leaves the existing rows on screen.
               if (this.list.page == 1) {
                  this.list.showEmpty();
               }
            } else {
               this.list.DisShowEmpty();
               this.list.mDataList.addAll(items);
               // A page of 1 to 9 items marks the end, e.g. 7 items sets reachedEnd to true.
               if (items.size() < 10 && items.size() > 0) {
                  this.list.reachedEnd = true;
               }

               // The "bottom" string marker follows the rows, so mDataList holds both ReplyType
               // items and strings.
               this.list.mDataList.add("bottom");
            }
         }
      default:
         // A full page re-enables loading more and clears reachedEnd, e.g. with mPerpage 10, 10
         // items call setMorePage(true).
         if (items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.reachedEnd = false;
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
