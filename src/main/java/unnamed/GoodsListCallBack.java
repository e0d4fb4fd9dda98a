package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fills the goods list from a JSON array of GoodsListType. The rows sit under one "title" header
 * and end with a "bottom" row.
 */
public final class GoodsListCallBack extends CallBack {
    final TabGoodsList goodsList;

    public GoodsListCallBack(TabGoodsList tabGoodsList) {
        this.goodsList = tabGoodsList;
    }

    @Override
    public final void onSuccess(String t) {
        ArrayList arrayList = null;
        Gson gson = new Gson();
        Type type = new GoodsListTypeToken(this).getType();
        try {
            arrayList = (ArrayList) gson.fromJson(t, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Types 1 and 2 clear the existing rows and fall through into 3. Type 3 alone appends.
        switch (this.goodsList.actionType) {
            case 1:
            case 2:
                this.goodsList.mLVIsList.clear();
                this.goodsList.mDataList.clear();
            case 3:
                if (arrayList != null) {
                    if (arrayList.size() != 0) {
                        if (this.goodsList.searchKey != null) {
                            this.goodsList.DisSearchEmpty();
                        } else {
                            this.goodsList.DisShowEmpty();
                        }
                        // The header is added once, so an append keeps the header already there.
                        if (!this.goodsList.mDataList.contains("title")) {
                            this.goodsList.mDataList.add("title");
                        }
                        // rows of two goods each; a trailing odd item forms its own row
                        for (int i = 0; i < arrayList.size(); i += 2) {
                            // Each row is a subList view of the reply. For example, 5 items give
                            // rows [0,2), [2,4) and [4,5).
                            if (i + 2 <= arrayList.size()) {
                                this.goodsList.mDataList.add(arrayList.subList(i, i + 2));
                            } else if (i + 1 <= arrayList.size()) {
                                this.goodsList.mDataList.add(arrayList.subList(i, i + 1));
                                break;
                            }
                        }
                        // Fewer than 10 items sets isEnd. The paging check below clears it again
                        // on a full page.
                        if (arrayList.size() < 10 && arrayList.size() > 0) {
                            this.goodsList.isEnd = true;
                        }
                        this.goodsList.mDataList.add("bottom");
                        break;
                    } else if (this.goodsList.page == 1) {
                        this.goodsList.showEmpty();
                        break;
                    }
                }
                break;
        }
        // A missing reply, or one shorter than mPerpage, turns paging off. A full page turns it
        // on.
        if (arrayList == null || arrayList.size() < this.goodsList.mPerpage) {
            this.goodsList.setMorePage(false);
        } else {
            this.goodsList.setMorePage(true);
            this.goodsList.isEnd = false;
        }
        this.goodsList.setFinish();
        ((FLActivity) this.goodsList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String t) {
        // A failed search for request type 2 or 3 sets titleSelected and reloads hot_shop_lists
        // for the same city, page and page size through the tab's callBack.
        if (this.goodsList.searchKey != null && (this.goodsList.requestType == 2 || this.goodsList.requestType == 3)) {
            this.goodsList.titleSelected = true;
            new Api(this.goodsList.callBack, TabGoodsList.getApp(this.goodsList)).hot_shop_lists(this.goodsList.cityId, this.goodsList.page, this.goodsList.mPerpage);
        }
        this.goodsList.setFinish();
        ((FLActivity) this.goodsList.mActivity).dismissLoadingLayout();
    }
}
