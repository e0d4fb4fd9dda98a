/*
 * Click listener for one hot-recommendation entry on the home tab. The entry's numeric type picks
 * the target screen, and the entry itself travels with the intent. The intent is started from the
 * tab's mActivity, not from the tab itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.other.CouponsViewActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;
import com.selmerix.chuanmei.type.HotRecommendType;

/**
 * Opens the detail screen of a hot recommendation on the home tab, chosen by its type, as
 * HomeItemClickListener does for the home list. The whole item is passed as "hotRecommendType".
 */
public final class HotItemClick implements View.OnClickListener {
    final TabHomeActivity activity;
    private final HotRecommendType item;

    public HotItemClick(TabHomeActivity activity, HotRecommendType item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // 1 event goods, 2 coupon, 3 sign-up; other types do nothing.
        Intent intent = new Intent();
        switch (this.item.type) {
            case 1:
                intent.setClass(this.activity.mActivity, EventGoodsViewActivity.class);
                // Only event goods also receive the entry's category, under the key "type". Coupon
                // and sign-up screens get only the whole entry.
                intent.putExtra("type", this.item.category);
                break;
            case 2:
                intent.setClass(this.activity.mActivity, CouponsViewActivity.class);
                break;
            case 3:
                intent.setClass(this.activity.mActivity, SignUpViewActivity.class);
                break;
            default:
                // Returning here skips startActivity, so an intent with no target class is never
                // started.
                return;
        }
        intent.putExtra("hotRecommendType", this.item);
        this.activity.mActivity.startActivity(intent);
    }
}
