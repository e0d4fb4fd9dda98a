/*
 * Builds the goods share content from the loaded details and opens the share UI; before goodsType
 * is loaded, a click does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class GoodsPromotionShareListener implements View.OnClickListener {

    final GoodsPromotionActivity activity;

    public GoodsPromotionShareListener(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsType != null) {
            final String title = activity.goodsType.title;
            final String shareUrl = ShareUtils.getShareUrl(ShareUtils.GOODS, activity.goodsId, activity.mApp);
            final String text = "分享商品:" + title + " " + shareUrl;

            String photo = null;
            // images is a comma-separated list and only its first entry becomes the share picture,
            // e.g. "a.jpg,b.jpg" gives "a.jpg"; with no images, photo stays null.
            if (!TextUtils.isEmpty(activity.goodsType.images)) {
                String temp[] = activity.goodsType.images.split(",");
                photo = temp[0];
            }
            final boolean isGif = false;
            activity.showShare(isGif, title, shareUrl, text, photo, null, null);
        }
    }
}
