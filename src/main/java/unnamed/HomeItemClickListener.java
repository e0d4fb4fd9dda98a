package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.type.HotRecommendType;

/**
 * Opens the detail screen for a home item, chosen by its type. The whole item is passed as
 * "hotRecommendType".
 */
public final class HomeItemClickListener implements View.OnClickListener {
    final TabhomeList homeList;
    private final HotRecommendType item;

    public HomeItemClickListener(TabhomeList tabhomeList, HotRecommendType hotRecommendType) {
        this.homeList = tabhomeList;
        this.item = hotRecommendType;
    }

    @Override
    public final void onClick(View v) {
        // Type 1 also passes category as "type". 2 opens the event coupon screen and 3 opens
        // sign-up. Other types do nothing.
        switch (this.item.type) {
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(this.homeList.mActivity, EventGoodsViewActivity.class);
                intent1.putExtra("hotRecommendType", this.item);
                intent1.putExtra("type", this.item.category);
                this.homeList.mActivity.startActivity(intent1);
                return;
            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(this.homeList.mActivity, CouponsViewActivity.class);
                intent2.putExtra("hotRecommendType", this.item);
                this.homeList.mActivity.startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(this.homeList.mActivity, SignUpViewActivity.class);
                intent3.putExtra("hotRecommendType", this.item);
                this.homeList.mActivity.startActivity(intent3);
                return;
            default:
                return;
        }
    }
}
