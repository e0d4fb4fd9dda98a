/*
 * Callback that merges a parsed page of withdrawal records into WithdarList. actionType 1 or 2
 * clears both data lists and falls through to the append in case 3; any other value leaves the
 * data untouched. Loading more is enabled only when the page holds at least mPerpage records, and
 * both success and failure end the refresh and hide the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.WithdarList;
import com.selmerix.chuanmei.type.TixianType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class WithdrawListCallBack extends CallBack {
    final WithdarList withdrawList;

    public WithdrawListCallBack(WithdarList withdrawList) {
        this.withdrawList = withdrawList;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        Type type = new WithdrawTypeToken(this).getType();
        ArrayList<TixianType> tixianlist = null;
        try {
            // A parse error leaves tixianlist null, which adds nothing and turns paging off.
            tixianlist = gson.fromJson(json, type);
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
        }
        switch (withdrawList.actionType) {
            case 1:
            case 2:
                withdrawList.mLVIsList.clear();
                withdrawList.mDataList.clear();
            case 3:
                if (tixianlist != null) {
                    withdrawList.mDataList.addAll(tixianlist);
                }
                break;
            default:
                break;
        }
        // Example: with mPerpage 10, a page of 10 records allows another page; 6 records or null
        // turns paging off.
        if (tixianlist != null && tixianlist.size() >= withdrawList.mPerpage) {
            withdrawList.setMorePage(true);
        } else {
            withdrawList.setMorePage(false);
        }
        withdrawList.setFinish();
        ((FLActivity) withdrawList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String message) {
        withdrawList.showMessage(message);
        withdrawList.setFinish();
        ((FLActivity) withdrawList.mActivity).dismissLoadingLayout();
    }

}
