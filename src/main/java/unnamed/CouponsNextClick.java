/*
 * Toggles the coupon's favourite state. Signed-out users are sent to sign in; signed-in users flip
 * the next button's selection and send activity_collect, and favCallBack handles the reply.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.CouponsViewActivity;

public final class CouponsNextClick implements View.OnClickListener {

    final CouponsViewActivity activity;

    public CouponsNextClick(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (activity.mApp.isLogged()) {
            // A selected button means the last known state was on, so it sends 0; an unselected
            // one sends 1. The button stays disabled until favCallBack re-enables it, so a second
            // tap can't overlap a pending request.
            if (CouponsViewActivity.getNextButton(activity).isSelected()) {
                CouponsViewActivity.getNextButton(activity).setSelected(false);
                CouponsViewActivity.getNextButton(activity).setEnabled(false);

                Api api = new Api(activity.favCallBack, activity.mApp);
                api.activity_collect(activity.couponDetail.id, 0);

            } else {
                CouponsViewActivity.getNextButton(activity).setSelected(true);
                CouponsViewActivity.getNextButton(activity).setEnabled(false);

                Api api = new Api(activity.favCallBack, activity.mApp);
                api.activity_collect(activity.couponDetail.id, 1);

            }
        } else {
            activity.signin();
        }

    }
}
