/*
 * Applies a ShopGoodsList server reply. It parses the JSON into GoodsListType items, then packs
 * them two per entry into list.mDataList, so each entry is one row of one or two goods. Case 1 and
 * case 2 fall through into case 3, and case 3 into default. searchKeyword decides whether the
 * search or the plain empty placeholder is shown or hidden. An empty page runs its own closing
 * steps and returns early, so it adds no "bottom" marker. The other paths end in the default
 * branch.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.ShopGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ShopGoodsListLoadCallBack extends CallBack {
   final ShopGoodsList list;

   public ShopGoodsListLoadCallBack(ShopGoodsList list) {
      this.list = list;
   }

   public final void onSuccess(String response) {
      Gson gson = new Gson();
      Type type = (new ShopGoodsListTypeToken(this)).getType();
      ArrayList items = null;

      try {
         ArrayList<GoodsListType> parsed = (ArrayList)gson.fromJson(response, type);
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
            int i;
            // The empty-page branch repeats the paging decision, setFinish and loading-layout
            // dismissal itself because the return skips the default branch.
            if (items.size() == 0) {
               if (this.list.page == 1) {
                  // A non-null searchKeyword means a search result, so the search-specific empty
                  // view is used.
                  if (this.list.searchKeyword != null) {
                     this.list.showSearchEmpty();
                  } else {
                     this.list.showEmpty();
                  }
               }

               if (items != null && items.size() >= this.list.mPerpage) {
                  this.list.setMorePage(true);
                  this.list.noMoreData = false;
               } else {
                  this.list.setMorePage(false);
               }

               this.list.setFinish();
               ((FLActivity)this.list.mActivity).dismissLoadingLayout();
               return;
            }

            // Hides whichever placeholder matches the current mode before rows are added.
            if (this.list.searchKeyword != null) {
               this.list.DisSearchEmpty();
            } else {
               this.list.DisShowEmpty();
            }

            // two goods per row
            for(i = 0; i < items.size(); i += 2) {
               if (i + 2 <= items.size()) {
                  this.list.mDataList.add(items.subList(i, i + 2));
               } else if (i + 1 <= items.size()) {
                  this.list.mDataList.add(items.subList(i, i + 1));
                  break;
               }
            }

            // A page of 1 to 9 goods sets noMoreData, e.g. 5 goods.
            if (items.size() < 10 && items.size() > 0) {
               this.list.noMoreData = true;
            }

            this.list.mDataList.add("bottom");
         }
      default:
         // A full page of at least mPerpage goods enables more paging and clears noMoreData.
         if (items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.noMoreData = false;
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
