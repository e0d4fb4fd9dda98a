/*
 * Callback for the event category request on the events tab. On success it sets up the sort
 * buttons, enables the filter button, removes the loading layer and creates the event list. On
 * failure it shows a retry tip.
 */
package unnamed;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.tab.TabEventActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.io.PrintStream;

/**
 * Handles the event category response, then creates the event list, in coupon mode when pendingSortId
 * is non-zero.
 */
public final class EventCallBack extends CallBack {

	final TabEventActivity activity;

	public EventCallBack(final TabEventActivity tabEventActivity) {
		activity = tabEventActivity;
	}

	public final void onSuccess(final String response) {
		// This runs first because the list branches below read selectedSortId, which it sets.
		TabEventActivity.setupSortButtons(activity, response);
		// Filtering needs the categories, so the button is enabled only once they have loaded.
		activity.findViewById(R.id.filter_button).setEnabled(true);
		activity.dismissLoadingLayout();
		// With no coupon, an existing list is kept; a coupon always forces a fresh list for the
		// category that setupSortButtons selected.
		if (activity.pendingSortId == 0) {
			if (activity.eventList == null) {
				final PrintStream out = System.out;
				activity.eventList = new TabEventList(TabEventActivity.getListView(activity),
						activity);
			}
		} else {
			activity.eventList = new TabEventList(TabEventActivity.getListView(activity),
					activity, activity.selectedSortId);
		}
	}

	/**
	 * On failure, shows a retry tip whose button repeats the category request.
	 */
	public final void onFailure(final String failureMessage) {
		// The inherited onFailure has an empty body, so the tip layer is the only visible effect.
		super.onFailure(failureMessage);
		((FLActivity) activity.mActivity).showTipsLayout(
				"连接失败",
				"请检查您的网络是否可用",
				"重试",
				new EventRetryClickListener(this));
	}
}
