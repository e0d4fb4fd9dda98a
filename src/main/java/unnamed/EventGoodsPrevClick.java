/*
 * Toggles the event goods favourite state. Signed-out users are sent to sign in; signed-in users
 * flip the prev button's selection and send activity_collect for relatedItem, and favCallBack
 * handles the reply.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;

public final class EventGoodsPrevClick implements View.OnClickListener {

    final EventGoodsViewActivity activity;

    public EventGoodsPrevClick(EventGoodsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (activity.mApp.isLogged()) {
            // A selected button sends 0 and an unselected one sends 1. The button stays disabled
            // until favCallBack re-enables it, so no second request is sent meanwhile.
            if (EventGoodsViewActivity.getPrevButton(activity).isSelected()) {
                EventGoodsViewActivity.getPrevButton(activity).setSelected(false);
                EventGoodsViewActivity.getPrevButton(activity).setEnabled(false);

                Api api = new Api(activity.favCallBack, activity.mApp);
                api.activity_collect(activity.relatedItem.id, 0);

            } else {
                EventGoodsViewActivity.getPrevButton(activity).setSelected(true);
                EventGoodsViewActivity.getPrevButton(activity).setEnabled(false);

                Api api = new Api(activity.favCallBack, activity.mApp);
                api.activity_collect(activity.relatedItem.id, 1);

            }
        } else {
            activity.signin();
        }

    }
}
