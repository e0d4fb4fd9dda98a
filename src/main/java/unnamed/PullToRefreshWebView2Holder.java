/*
 * Holds a reference to one pull-to-refresh web view, set once in the constructor, and has no
 * behavior of its own.
 */
package unnamed;

import com.handmark.pulltorefresh.library.extras.PullToRefreshWebView2;

public final class PullToRefreshWebView2Holder {
    final PullToRefreshWebView2 pullToRefreshView;

    public PullToRefreshWebView2Holder(PullToRefreshWebView2 pullToRefreshView) {
        this.pullToRefreshView = pullToRefreshView;
    }
}
