package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.type.HotRecommendType;

/**
 * Opens the detail screen for the clicked event, chosen by its type. The whole item is passed as
 * the "hotRecommendType" extra.
 */
public final class EventItemClickListener implements View.OnClickListener {
    final TabEventList eventList;
    private final HotRecommendType item;

    public EventItemClickListener(TabEventList tabEventList, HotRecommendType hotRecommendType) {
        this.eventList = tabEventList;
        this.item = hotRecommendType;
    }

    @Override
    public final void onClick(View v) {
        // 1 opens goods, 2 coupons and 3 sign-up. Any other type does nothing.
        switch (this.item.type) {
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(this.eventList.mActivity, EventGoodsViewActivity.class);
                // putExtra takes the object itself, so HotRecommendType must stay a type Intent
                // extras accept.
                intent1.putExtra("hotRecommendType", this.item);
                this.eventList.mActivity.startActivity(intent1);
                return;
            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(this.eventList.mActivity, CouponsViewActivity.class);
                intent2.putExtra("hotRecommendType", this.item);
                this.eventList.mActivity.startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(this.eventList.mActivity, SignUpViewActivity.class);
                intent3.putExtra("hotRecommendType", this.item);
                this.eventList.mActivity.startActivity(intent3);
                return;
            default:
                return;
        }
    }
}
