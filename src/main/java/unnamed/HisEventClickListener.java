/*
 * Opens the detail screen matching one event's type: 1 goes to the event goods view, 2 to the
 * coupon view and 3 to the sign-up view, each receiving the whole HotRecommendType.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.list.HisEventList;
import com.selmerix.chuanmei.type.HotRecommendType;

public final class HisEventClickListener implements View.OnClickListener {
	final HisEventList hisEventList;
    /**
     * Passed whole as an extra, so HotRecommendType must be Serializable or Parcelable for
     * putExtra to accept it.
     */
    private final HotRecommendType hotRecommendType;

	public HisEventClickListener(HisEventList hisEventList, HotRecommendType hotRecommendType) {
		this.hisEventList = hisEventList;
        this.hotRecommendType = hotRecommendType;
	}

	@Override
	public final void onClick(View v) {
        // Any other type value matches no case and the click opens nothing.
        switch (this.hotRecommendType.type) {
            case 1:
                // 商品
                Intent goodsIntent = new Intent();
                goodsIntent.setClass(hisEventList.mActivity, EventGoodsViewActivity.class);
                // The three branches differ only in target class; the extra key "hotRecommendType"
                // is the same in each, so every target screen reads it under that name.
                goodsIntent.putExtra("hotRecommendType", this.hotRecommendType);
                hisEventList.mActivity.startActivity(goodsIntent);
                break;
            case 2:
                // 优惠券
                Intent couponsIntent = new Intent();
                couponsIntent.setClass(hisEventList.mActivity, CouponsViewActivity.class);
                couponsIntent.putExtra("hotRecommendType", this.hotRecommendType);
                hisEventList.mActivity.startActivity(couponsIntent);
                break;
            case 3:
                // 预约报名
                Intent signIntent = new Intent();
                signIntent.setClass(hisEventList.mActivity, SignUpViewActivity.class);
                signIntent.putExtra("hotRecommendType", this.hotRecommendType);
                hisEventList.mActivity.startActivity(signIntent);
                break;
        }
	}
}
