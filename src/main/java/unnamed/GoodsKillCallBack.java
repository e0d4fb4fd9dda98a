/*
 * Fills a GoodsKillList from one flash-sale response: onSuccess parses the round, rebuilds or
 * extends mDataList according to actionType, then updates paging, finishes the refresh and hides
 * the loading layout; onFailure only does those last two steps.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.GoodsKillList;
import com.selmerix.chuanmei.type.KillType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

public final class GoodsKillCallBack extends CallBack {
    final GoodsKillList goodsKillList;

    public GoodsKillCallBack(GoodsKillList goodsKillList) {
        this.goodsKillList = goodsKillList;
    }

    @Override
    public final void onSuccess(String response) {
        Gson gson = new Gson();
        // Stays null if parsing fails or the wrapper is null, in which case mDataList is left
        // untouched and no further page is offered.
        ArrayList list = null;
        try {
            // the server sends the round as {time, list}
            KillType killType = gson.fromJson(response, KillType.class);
            list = killType != null ? killType.list : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Action types 1 and 2 clear both lists and fall through into the append of case 3; any
        // other value changes neither list.
        switch (goodsKillList.actionType) {
            case 1:
            case 2:
                goodsKillList.mLVIsList.clear();
                goodsKillList.mDataList.clear();
            case 3:
                if (list != null) {
                    if (list.size() != 0) {
                        // group the goods into rows of two
                        for (int i = 0; i < list.size(); i += 2) {
                            if (i + 2 <= list.size()) {
                                goodsKillList.mDataList.add(list.subList(i, i + 2));
                            } else {
                                if (i + 1 <= list.size()) {
                                    goodsKillList.mDataList.add(list.subList(i, i + 1));
                                    break;
                                }
                            }
                        }

                        if (list.size() < 10 && list.size() > 0) {
                            goodsKillList.endReached = true;
                        }

                        goodsKillList.mDataList.add("bottom");
                    } else {
                        if (goodsKillList.page == 1) {
                            goodsKillList.showEmpty();
                        }
                    }
                }
                break;
        }

        // With mPerpage 10, a full page of 10 re-enables paging and clears endReached; 4 goods
        // leave endReached set and paging off.
        if (list != null && list.size() >= goodsKillList.mPerpage) {
            goodsKillList.setMorePage(true);
            goodsKillList.endReached = false;
        } else {
            goodsKillList.setMorePage(false);
        }

        goodsKillList.setFinish();
        ((FLActivity) goodsKillList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String message) {
        goodsKillList.setFinish();
        ((FLActivity) goodsKillList.mActivity).dismissLoadingLayout();
    }
}
