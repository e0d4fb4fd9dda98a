/*
 * Routes a tap on a home banner page by the banner's type. Type 3 opens its http or https url in
 * an external viewer; type 1 opens an event, coupon or sign-up screen by the nested info type;
 * type 2 opens one of three goods screens. Banners with a type or id of zero or below, and any
 * other type, do nothing. Type 1 screens receive the info object as "hotRecommendType"; goods
 * screens receive shop_id as "goods_id".
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.widget.BannerPagerItem;

public final class BannerPagerItemClickListener implements View.OnClickListener {
    final BannerPagerItem item;

    public BannerPagerItemClickListener(final BannerPagerItem item) {
        super();
        this.item = item;
    }

    public void onClick(final View view) {
        final HomeBanner banner = (HomeBanner) BannerPagerItem.getBanner(this.item);
        // Both values must be positive, so a type-3 link banner still needs an id above zero even
        // though its id is never read.
        if (banner.type > 0 && banner.id > 0) {
            switch (banner.type) {
                default:
                    break;
                case 3:
                    if (!TextUtils.isEmpty(banner.url)) {
                        final String lowerUrl = banner.url.toLowerCase();
                        if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
                            final Uri uri = Uri.parse(banner.url);
                            final Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // startActivity throws when no app can handle the VIEW intent. The
                            // exception is only logged, and the tap has no visible effect.
                            try {
                                this.item.mActivity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                    break;
                case 1:
                    // banner.info must be non-null for types 1 and 2. Info types other than 1, 2
                    // and 3 open nothing.
                    switch (banner.info.type) {
                        case 1:
                            final Intent eventIntent;
                            (eventIntent = new Intent()).setClass(this.item.mActivity, EventGoodsViewActivity.class);
                            eventIntent.putExtra("hotRecommendType", banner.info);
                            this.item.mActivity.startActivity(eventIntent);
                            break;
                        case 2:
                            final Intent couponsIntent;
                            (couponsIntent = new Intent()).setClass(this.item.mActivity, CouponsViewActivity.class);
                            couponsIntent.putExtra("hotRecommendType", banner.info);
                            this.item.mActivity.startActivity(couponsIntent);
                            break;
                        case 3:
                            final Intent signUpIntent;
                            (signUpIntent = new Intent()).setClass(this.item.mActivity, SignUpViewActivity.class);
                            signUpIntent.putExtra("hotRecommendType", banner.info);
                            this.item.mActivity.startActivity(signUpIntent);
                            break;
                    }
                    break;
                case 2:
                    // The order of checks matters here. Category 4 wins over the info type, so a
                    // category-4 banner with info type 2 opens GoodsView2Activity, not
                    // GoodsViewActivity.
                    if (banner.info.category == 4) {
                        final Intent goodsView2Intent;
                        (goodsView2Intent = new Intent()).setClass(this.item.mActivity, GoodsView2Activity.class);
                        // The goods screens are keyed by the banner's shop_id, not by its id.
                        goodsView2Intent.putExtra("goods_id", banner.shop_id);
                        this.item.mActivity.startActivity(goodsView2Intent);
                        break;
                    }
                    if (banner.info.type == 2) {
                        final Intent goodsViewIntent;
                        (goodsViewIntent = new Intent()).setClass(this.item.mActivity, GoodsViewActivity.class);
                        goodsViewIntent.putExtra("goods_id", banner.shop_id);
                        this.item.mActivity.startActivity(goodsViewIntent);
                        break;
                    }
                    if (banner.info.type == 1) {
                        final Intent promotionIntent;
                        (promotionIntent = new Intent()).setClass(this.item.mActivity, GoodsPromotionActivity.class);
                        promotionIntent.putExtra("goods_id", banner.shop_id);
                        this.item.mActivity.startActivity(promotionIntent);
                        break;
                    }
                    break;
            }
        }
    }
}
