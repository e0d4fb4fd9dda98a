/*
 * Handles the promotion details reply by parsing the JSON into the activity's goodsType, showing
 * its title, setting the cart button's selection from flag, and loading promotion_link in the web
 * view with JavaScript on. After parsing, whether it worked or not, it hides the loading layout,
 * enables the collect and cart buttons and shows the bottom bar. On failure it shows a tips layout
 * whose retry button requests the details again.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.type.GoodsType2;
import com.zalritor.api.CallBack;

public final class GoodsPromotionCallback extends CallBack {

    final GoodsPromotionActivity activity;

    public GoodsPromotionCallback(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            activity.goodsType = gson.fromJson(json, GoodsType2.class);
            GoodsPromotionActivity.getTitleView(activity).setText(activity.goodsType.title);
            // flag 1 selects the button and any other value clears it; the favorite listener reads
            // that selection to choose between removing (0) and adding (1).
            if (activity.goodsType.flag == 1) {
                GoodsPromotionActivity.getCartButton(activity).setSelected(true);
            } else {
                GoodsPromotionActivity.getCartButton(activity).setSelected(false);
            }

            GoodsPromotionActivity.getWebView(activity).getSettings().setJavaScriptEnabled(true);
            GoodsPromotionActivity.getWebView(activity).loadUrl(activity.goodsType.promotion_link);
            GoodsPromotionActivity.getWebView(activity)
                    .setWebViewClient(new PromotionWebViewClient(this));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        activity.dismissLoadingLayout();
        GoodsPromotionActivity.getCollectButton(activity).setEnabled(true);
        GoodsPromotionActivity.getCartButton(activity).setEnabled(true);
        GoodsPromotionActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String error_msg) {
        super.onFailure(error_msg);
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
                new PromotionRetryListener(this));
    }

}
