/*
 * Does the same in-place link loading as the activity-held client, but reaches the activity
 * through the promotion callback that installs it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;

final class PromotionWebViewClient extends WebViewClient {

    final GoodsPromotionCallback owner;

    PromotionWebViewClient(GoodsPromotionCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        GoodsPromotionActivity.getWebView(owner.activity).loadUrl(url);
        return true;
    }
}
