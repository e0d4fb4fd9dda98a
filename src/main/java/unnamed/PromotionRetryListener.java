/*
 * Retry button behind the promotion failure tips. It enables the collect and cart buttons, hides
 * the bottom bar, replaces the current layout with a loading one and requests the goods details
 * again through the activity's infoCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;

final class PromotionRetryListener implements View.OnClickListener {

    final GoodsPromotionCallback owner;

    PromotionRetryListener(GoodsPromotionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        GoodsPromotionActivity.getCollectButton(owner.activity).setEnabled(true);
        GoodsPromotionActivity.getCartButton(owner.activity).setEnabled(true);
        GoodsPromotionActivity.getBottomLayout(owner.activity).setVisibility(View.GONE);

        // Dismissing first clears the tips layout left by the failure before the loading layout is
        // shown.
        owner.activity.dismissLoadingLayout();
        owner.activity.showLoadingLayout("努力加载中...");
        new Api(owner.activity.infoCallBack,
                owner.activity.mApp).shop_info(owner.activity.goodsId);
    }
}
