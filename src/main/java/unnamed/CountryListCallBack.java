/*
 * Handles the sort-type reply for a CountryListActivity. onSuccess parses ShopSortType items into
 * the activity's sortTypes, removes the loading layout and, when items arrived, renders the sort
 * buttons and builds a CountryList for the first type. onFailure shows a tips layout whose retry
 * button is a CountryRetryListener.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.CountryList;
import com.selmerix.chuanmei.shop.CountryListActivity;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CountryListCallBack extends CallBack {
	final CountryListActivity activity;
	public CountryListCallBack(CountryListActivity countrylistactivity) {
		super();
		activity = countrylistactivity;
	}
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		Type type = (new CountryListTypeToken(this)).getType();
		ArrayList st = null;
		try {
			st = (ArrayList) gson.fromJson(json, type);
			activity.sortTypes = st;
		} catch (JsonSyntaxException e) {
			// On a parse error, sortTypes keeps its previous contents, but nothing is rendered
			// from them.
			e.printStackTrace();
		}
		activity.dismissLoadingLayout();
		// An empty reply also skips rendering, because the CountryList is built from the id of
		// item 0 and get(0) needs at least one item.
		if (st != null && st.size() > 0) {
			CountryListActivity.renderSorts(activity, activity.sortTypes);
			activity.countryList = new CountryList(CountryListActivity.getListView(activity), activity, ((ShopSortType)activity.sortTypes.get(0)).id);
		}
	}

	public final void onFailure(String message) {
		super.onFailure(message);
		((FLActivity)activity.mActivity).showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",new CountryRetryListener(this));
	}
}
