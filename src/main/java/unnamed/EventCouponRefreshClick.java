/*
 * Closes the event coupon list: a click only finishes the activity and does no refresh of its own.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventCouponListActivity;

public final class EventCouponRefreshClick implements View.OnClickListener {

    final EventCouponListActivity activity;

    public EventCouponRefreshClick(EventCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // 退出
        activity.finish();

    }

}
