/*
 * Toggles a goods item's favorite state from the cart button. For a logged-in user it flips the
 * button's selection at once, disables the button until the fav callback enables it again, and
 * sends shop_collect with 0 to remove or 1 to add. A guest is sent to sign in instead.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;

public final class GoodsPromotionFavoriteListener implements View.OnClickListener {

    final GoodsPromotionActivity activity;

    public GoodsPromotionFavoriteListener(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mApp.isLogged()) {
            // 判断是添加收藏还是取消收藏
            if (GoodsPromotionActivity.getCartButton(activity).isSelected()) {
                // A selected button means the item is currently favorited, so this branch removes
                // it.
                GoodsPromotionActivity.getCartButton(activity).setSelected(false);
                GoodsPromotionActivity.getCartButton(activity).setEnabled(false);
                new Api(activity.favCallBack, activity.mApp)
                        .shop_collect(activity.goodsId, 0);
            } else {
                GoodsPromotionActivity.getCartButton(activity).setSelected(true);
                GoodsPromotionActivity.getCartButton(activity).setEnabled(false);
                new Api(activity.favCallBack, activity.mApp)
                        .shop_collect(activity.goodsId, 1);
            }
        } else {
            activity.signin();
        }
    }
}
