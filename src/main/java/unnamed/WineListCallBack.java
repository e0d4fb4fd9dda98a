/*
 * Callback that merges one page of goods into WineList's data. actionType 1 or 2 clears both lists
 * and falls through to case 3, which appends, so 1 and 2 replace the data and 3 adds a page. A
 * non-empty page gets one "title" marker before and a "bottom" marker after it. Paging then
 * follows page size, and both success and failure end the refresh and hide the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.WineList;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class WineListCallBack extends CallBack {
    final WineList wineList;

    public WineListCallBack(WineList wineList) {
        this.wineList = wineList;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        Type type = new GoodsListTypeToken(this).getType();
        ArrayList<GoodsListType> itemlist = null;
        try {
            // On a parse error itemlist stays null, so nothing is added and loading more is turned
            // off.
            itemlist = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        switch (wineList.actionType) {
            case 1:
            case 2:
                wineList.mLVIsList.clear();
                wineList.mDataList.clear();
            case 3:
                if (itemlist != null) {
                    if (itemlist.size() == 0) {
                        // Only an empty first page shows the empty state; an empty later page
                        // leaves the rows as they are.
                        if (wineList.page == 1) {
                            wineList.showEmpty();
                        }
                    } else {
                        if (wineList.searchKey == null) {
                            wineList.DisShowEmpty();
                        }
                        // The contains check keeps a single header marker when several pages are
                        // appended.
                        if (!wineList.mDataList.contains("title")) {
                            wineList.mDataList.add("title");
                        }
                        wineList.mDataList.addAll(itemlist);
                        if (itemlist.size() < 10 && itemlist.size() > 0) {
                            wineList.noMoreData = true;
                        }
                        wineList.mDataList.add("bottom");
                    }
                }
                break;
            default:
                break;
        }
        // Example: with mPerpage 10, a page of 10 enables loading more and resets noMoreData; a
        // page of 9 disables it.
        if (itemlist != null && itemlist.size() >= wineList.mPerpage) {
            wineList.setMorePage(true);
            wineList.noMoreData = false;
        } else {
            wineList.setMorePage(false);
        }
        wineList.setFinish();
        ((FLActivity) wineList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String message) {
        wineList.showMessage(message);
        wineList.setFinish();
        ((FLActivity) wineList.mActivity).dismissLoadingLayout();
    }

}
