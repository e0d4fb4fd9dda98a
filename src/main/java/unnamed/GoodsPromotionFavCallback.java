/*
 * Handles the reply to a goods favorite add or remove request. A parsed FavResponse is stored on
 * the activity and its message shown, and on failure the error text is shown instead. In both
 * cases the cart button is enabled again, since the favorite listener disabled it while the
 * request ran.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class GoodsPromotionFavCallback extends CallBack {

    final GoodsPromotionActivity activity;

    public GoodsPromotionFavCallback(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            activity.favResponse = gson.fromJson(json, FavResponse.class);
            activity.showMessage(activity.favResponse.message);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        GoodsPromotionActivity.getCartButton(activity).setEnabled(true);
    }

    @Override
    public void onFailure(String error_msg) {
        super.onFailure(error_msg);
        activity.showMessage(error_msg);
        GoodsPromotionActivity.getCartButton(activity).setEnabled(true);
    }

}
