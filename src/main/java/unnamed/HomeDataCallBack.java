/*
 * Receives the home page reply for TabHomeActivity and turns it into the items list that
 * HomePageAdapter reads. The first success with a list view attaches the adapter; later ones drop
 * the cached row views and notify, so that getView rebuilds them. Success and parse failure both
 * end the pull-to-refresh and dismiss the loading layout, while a request failure shows its
 * message instead.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.tab.TabHomeActivity;
import com.selmerix.chuanmei.type.HomeType;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

/**
 * Parses the home page response and rebuilds the ordered section list: advertisement, wheel, then
 * the hot recommendations.
 */
public final class HomeDataCallBack extends CallBack {

	final TabHomeActivity activity;

	public HomeDataCallBack(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onSuccess(String response) {
		final Gson g = new Gson();
		try {
			activity.homeData = g.fromJson(response, HomeType.class);
			// items is cleared and reused rather than replaced, so the adapter keeps reading the
			// same list object.
			if (activity.items == null) {
				activity.items = new ArrayList<Object>();
			} else {
				activity.items.clear();
			}

			// A null homeData or a null section leaves that section out; with all three absent,
			// the adapter shows no rows.
			if (activity.homeData != null && activity.homeData.advertisement != null) {
				activity.items.add(activity.homeData.advertisement);
			}

			if (activity.homeData != null && activity.homeData.wheel != null) {
				activity.items.add(activity.homeData.wheel);
			}

			if (activity.homeData != null && activity.homeData.hot != null) {
				activity.items.add(activity.homeData.hot);
			}

			// Once the adapter is set, cached section views are dropped and isRefreshing is raised
			// so the banner reloads on the next getView.
			if (activity.listView == null || activity.isLoaded) {

				activity.isRefreshing = true;
				activity.bottomView = null;
				activity.topView = null;
				activity.hotAdapter.notifyDataSetChanged();
			} else {
				activity.isLoaded = true;
				activity.listView.setAdapter(activity.hotAdapter);
			}
			if (activity.listView != null) {
				activity.listView.setVisibility(View.VISIBLE);
			}
			TabHomeActivity.getHeaderLayout(activity).setVisibility(View.VISIBLE);
		} catch (JsonSyntaxException e) {
			// A malformed reply is only logged; the refresh spinner and the loading layout are
			// still closed below.
			e.printStackTrace();
		}
		if (activity.listView != null) {
			activity.listView.onRefreshComplete();
		}
		activity.dismissLoadingLayout();
	}

	public final void onFailure(final String failureMessage) {
		super.onFailure(failureMessage);
		activity.showMessage(failureMessage);
		activity.dismissLoadingLayout();
	}
}
