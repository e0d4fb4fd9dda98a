/*
 * Handles the sort-type reply for a PakeageListActivity. onSuccess parses ShopSortType items into
 * sortTypes, removes the loading layout and, if any types exist, fills the sort buttons and builds
 * a PakeageList for the first one; onFailure shows a tips layout with a PakeageRetryListener.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.PakeageList;
import com.selmerix.chuanmei.shop.PakeageListActivity;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PakeageListCallBack extends CallBack {
	final PakeageListActivity activity;
	public PakeageListCallBack(PakeageListActivity pakeagelistactivity) {
		super();
		activity = pakeagelistactivity;
	}

	public final void onSuccess(String json) {
		Gson gson = new Gson();
		Type type = (new PakeageListTypeToken(this)).getType();
		try {
			ArrayList arraylist = (ArrayList) gson.fromJson(json, type);
			activity.sortTypes = arraylist;
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		activity.dismissLoadingLayout();
		// This tests the field rather than the parsed value, so after a parse error any earlier
		// sortTypes are rendered again; an empty list skips rendering because get(0) needs an
		// item.
		if (activity.sortTypes != null && activity.sortTypes.size() > 0) {
			PakeageListActivity.fillSortButtons(activity, activity.sortTypes);
			activity.packageList = new PakeageList(
					PakeageListActivity.getListView(activity), activity,
					((ShopSortType) activity.sortTypes.get(0)).id);
		}
	}

	public final void onFailure(String message) {
		super.onFailure(message);
		((FLActivity) activity.mActivity)
				.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
						new PakeageRetryListener(this));
	}
}
