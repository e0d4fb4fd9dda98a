/*
 * Handles the server reply for the favourite-shop list. It parses the JSON into shop entries,
 * merges them into the list's shared data, updates the paging flags, then finishes the refresh and
 * hides the loading layout. On failure it shows the error and a retry prompt whose button reissues
 * the request.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.FavShopList;
import com.selmerix.chuanmei.type.ShopCategory;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FavShopListCallBack extends CallBack {
	final FavShopList list;

	public FavShopListCallBack(FavShopList list) {
		this.list = list;
	}

	@Override
	public final void onSuccess(String result) {
		Gson gson = new Gson();
		ArrayList<ShopCategory> ht = null;
		Type fType = new ShopCategoryListToken(this).getType();
		try {
			ht = gson.fromJson(result, fType);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		switch (list.actionType) {
		case 1:
		// Actions 1 and 2 clear the data and fall through to 3, so they replace the contents while
		// 3 appends. A "bottom" marker ends each parsed batch.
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
		// Fewer than mPerpage entries, or a failed parse, turns paging off. A full page turns it
		// on again.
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
				"请检查您的网络是否可用", "重试", new FavShopRetryListener(this));
	}
}
