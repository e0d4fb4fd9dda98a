/*
 * Pull-to-refresh hook for the home tab. A pull only shows the tab's loading layout with its
 * message; this listener starts no loading itself.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final TabHomeActivity2 activity;

    public PullRefreshListener(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        activity.showLoadingLayout("努力加载中...");
    }
}
