/*
 * WebView client that keeps every link out of the WebView: returning true stops each navigation,
 * and any URL containing "finish" also closes the logistics screen.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmerix.chuanmei.order.LogisticsActivity;

public final class LogisticsWebViewClient extends WebViewClient{
    final LogisticsActivity activity;

    public LogisticsWebViewClient(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("finish")) {
            activity.finish();
        }
        return true;
    }
}
