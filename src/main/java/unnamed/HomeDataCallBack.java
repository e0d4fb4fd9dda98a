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
 * recommend.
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
			// The list is cleared in place rather than replaced, so the adapter keeps a reference
			// to the same object.
			if (activity.homeItems == null) {
				activity.homeItems = new ArrayList<Object>();
			} else {
				activity.homeItems.clear();
			}

			// Missing sections are skipped, so positions shift and the adapter must not assume
			// fixed indexes.
			if (activity.homeData.advertisement != null) {
				activity.homeItems.add(activity.homeData.advertisement);
			}

			if (activity.homeData.wheel != null) {
				activity.homeItems.add(activity.homeData.wheel);
			}

			if (activity.homeData.recommend != null) {
				activity.homeItems.add(activity.homeData.recommend);
			}

			// Once the adapter is set, cached section views are dropped and needRefresh is raised
			// so the banner reloads on the next getView.
			if (activity.listView == null || activity.adapterSet) {

				activity.needRefresh = true;
				activity.recommendView = null;
				activity.wheelView = null;
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapterSet = true;
				activity.listView.setAdapter(activity.adapter);
			}
			activity.listView.setVisibility(View.VISIBLE);
			TabHomeActivity.getHeaderLayout(activity).setVisibility(View.VISIBLE);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// Runs after the try as well, so a parse error does not leave the pull-to-refresh spinner
		// running.
		activity.listView.onRefreshComplete();
		activity.dismissLoadingLayout();
	}

	public final void onFailure(final String failureMessage) {
		super.onFailure(failureMessage);
		activity.showMessage(failureMessage);
		activity.dismissLoadingLayout();
	}
}
