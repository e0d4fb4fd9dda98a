/*
 * Opens the search page from the event coupon list and passes id 0 as an intent extra. The click
 * doesn't finish the list activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.EventCouponListActivity;
import com.selmerix.chuanmei.event.SearchActivity;

public final class EventCouponBackClick implements View.OnClickListener {

    final EventCouponListActivity activity;

    public EventCouponBackClick(EventCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // 进入到搜索列表页面
        Intent intent = new Intent(activity.mContext, SearchActivity.class);
        intent.putExtra("id", 0);
        activity.startActivity(intent);

    }

}
