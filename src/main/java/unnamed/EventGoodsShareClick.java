/*
 * Closes the event goods page: a click only finishes the activity and does no share of its own.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventGoodsViewActivity;

public final class EventGoodsShareClick implements View.OnClickListener {

    final EventGoodsViewActivity activity;

    public EventGoodsShareClick(EventGoodsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
