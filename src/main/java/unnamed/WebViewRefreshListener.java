/*
 * Reloads the wrapped web view whenever a pull-to-refresh is triggered.
 */
package unnamed;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class WebViewRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    
    @Override
    public final void onRefresh(PullToRefreshBase<WebView> refreshView) {
        refreshView.getRefreshableView().reload();
    }
}
