/*
 * Web view client that keeps links inside the activity's web view: it loads the URL there itself
 * and returns true, so the navigation is not handed elsewhere.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;

public final class GoodsPromotionWebViewClient extends WebViewClient {

    final GoodsPromotionActivity activity;

    public GoodsPromotionWebViewClient(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        GoodsPromotionActivity.getWebView(activity).loadUrl(url);
        return true;
    }
}
