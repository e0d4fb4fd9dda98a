/*
 * Reacts to a pull on the home list by showing the loading layout only; this listener starts no
 * home request.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final TabHomeActivity activity;

	public HomeRefreshListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onRefresh(final PullToRefreshBase refreshView) {
		activity.showLoadingLayout("努力加载中...");
	}
}
