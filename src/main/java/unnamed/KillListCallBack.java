/*
 * Applies one flash-sale response to a KillList: onSuccess stores the parsed KillType and its time
 * on the list, adds goods flat under a single "title" header with a "bottom" marker, updates
 * paging and finishes; onFailure shows the message and finishes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.KillList;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.type.KillType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

public final class KillListCallBack extends CallBack {
	final KillList killList;

	public KillListCallBack(KillList killList) {
        this.killList = killList;
    }

	@Override
	public final void onSuccess(String response) {
		Gson gson = new Gson();
		ArrayList<GoodsListType> list = null;
        try {
            // The wrapper is stored before its fields are read. A null parse result, or one
            // without a list, leaves list null.
            killList.killType = gson.fromJson(response, KillType.class);
            if (killList.killType != null) {
                list = killList.killType.list;
                killList.lastTime = killList.killType.time;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Types 1 and 2 clear both lists and fall into case 3; other action types only update
        // paging and finish.
        switch (killList.actionType) {
            case 1:
            case 2:
                killList.mLVIsList.clear();
                killList.mDataList.clear();
            case 3:
                if(list != null) {
                    // An empty list calls showEmpty only on page 1; later empty pages add nothing.
                    if(list.size() == 0) {
                        if(killList.page == 1) {
                            killList.showEmpty();
                        }
                    } else {
                        if(killList.filter == null) {
                            killList.DisShowEmpty();
                        }

                        // The contains check keeps one "title" marker when a page is appended to
                        // existing data.
                        if(killList.mDataList.contains("title") == false) {
                            killList.mDataList.add("title");
                        }

                        killList.mDataList.addAll(list);
                        if(list.size() < 10 && list.size() > 0) {
                            killList.noMore = true;
                        }

                        killList.mDataList.add("bottom");
                    }
                }
                break;
        }

		// Paging is reopened only for a full page: 10 goods with mPerpage 10 enable it and clear
		// noMore, while 3 goods leave noMore set.
		if (list != null && list.size() >= killList.mPerpage) {
			killList.setMorePage(true);
			killList.noMore = false;
		} else {
			killList.setMorePage(false);
		}
		killList.setFinish();
		((FLActivity) killList.mActivity).dismissLoadingLayout();
	}

	@Override
	public final void onFailure(String message) {
		killList.showMessage(message);
		killList.setFinish();
		((FLActivity) killList.mActivity).dismissLoadingLayout();
	}
}
