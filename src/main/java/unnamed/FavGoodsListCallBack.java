/*
 * Handles the server reply for the favourite-goods list. It parses the JSON into goods items,
 * packs them into rows of up to two for the shared data list, updates the paging flags, and then
 * ends the refresh and hides the loading layout. On failure it shows the error and a retry prompt
 * that reissues the request.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

public final class FavGoodsListCallBack extends CallBack {
	final FavGoodsList list;

	public FavGoodsListCallBack(FavGoodsList list) {
		this.list = list;
	}

	@Override
	public final void onSuccess(String result) {
		Gson gson = new Gson();
		ArrayList<GoodsListType> ht = null;
		java.lang.reflect.Type fType = new GoodsListTypeToken2(this).getType();
		try {
			ht = gson.fromJson(result, fType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		// Actions 1 and 2 clear the data and fall through to 3, which appends. Each batch ends
		// with a "bottom" marker string.
		switch (list.actionType) {
		case 1:
		case 2:
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			if (ht != null) {
				// group the goods into rows of two
				for (int i = 0; i < ht.size(); i = i + 2) {
					if (i + 2 <= ht.size()) {
						list.mDataList.add(ht.subList(i, i + 2));
					} else if (i + 1 <= ht.size()) {
						list.mDataList.add(ht.subList(i, i + 1));
						break;
					}
				}
				if (ht.size() < 10 && ht.size() >= 0) {
					list.bottomReached = true;
				}
				list.mDataList.add("bottom");
			}
			break;
		default:
			break;
		}
		// A null parse or a page with fewer than mPerpage items stops paging. A full page allows
		// more pages and clears the bottom flag.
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
				"请检查您的网络是否可用", "重试", new FavGoodsRetryListener(this));
	}
}
