/*
 * Handles the server reply for the favourite-event list. It parses the JSON into event items,
 * merges them into the list's shared data, updates the paging flags, then ends the refresh and
 * hides the loading layout. On failure it shows the error and a retry prompt whose button reissues
 * the request.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.FavEventList;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FavEventListCallBack extends CallBack {
	final FavEventList list;

	public FavEventListCallBack(FavEventList list) {
		this.list = list;
	}

	@Override
	public final void onSuccess(String result) {
		Gson gson = new Gson();
		ArrayList<HotRecommendType> ht = null;
		Type fType = new HotRecommendListToken(this).getType();
		try {
			ht = gson.fromJson(result, fType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		switch (list.actionType) {
		case 1:
		// Actions 1 and 2 clear the data and then fall through into 3, so they replace the
		// contents while 3 appends. If parsing failed, the result is null and nothing is added.
		case 2:
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			if (ht != null) {
				list.mDataList.addAll(ht);
				if (ht.size() < 10 && ht.size() >= 0) {
					list.bottomReached = true;
				}
				list.mDataList.add("bottom");
			}
			break;
		default:
			break;
		}
		// A null parse or a page with fewer than mPerpage items turns paging off. A full page
		// turns it on and clears the bottom flag set above.
		if (ht == null || ht.size() < list.mPerpage) {
			list.setMorePage(false);
		} else {
			list.setMorePage(true);
			list.bottomReached = false;
		}
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	@Override
	public final void onFailure(String error) {
		list.showMessage( error);
		((FLActivity) list.mActivity).showTipsLayout("连接失败",
				"请检查您的网络是否可用", "重试", new FavEventRetryListener(this));
	}
}
