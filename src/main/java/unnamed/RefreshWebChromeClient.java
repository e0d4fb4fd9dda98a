/*
 * Ends its wrapper's refresh state once the page reports full progress. Progress below 100 is
 * ignored, so the refresh indicator stays until loading finishes.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public final class RefreshWebChromeClient extends WebChromeClient {

    final PullToRefreshWebView pullToRefreshView;

    public RefreshWebChromeClient(PullToRefreshWebView pullToRefreshView) {
        super();
        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {

        if (newProgress == 100) {
            // Page fully loaded, so end the refresh
            pullToRefreshView.onRefreshComplete();
        }
    }
}
