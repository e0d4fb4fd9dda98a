/*
 * Handles the default-address click on a TurntableAwardActivity. A logged-in user's default
 * address is requested and the activity is told to open the address list when the reply comes;
 * otherwise sign-in is started. Either way the submit button is disabled.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableAwardActivity;

public final class TurntableAwardDefaultAddressListener implements android.view.View.OnClickListener {
    final TurntableAwardActivity activity;

    public TurntableAwardDefaultAddressListener(TurntableAwardActivity turntableawardactivity) {
        super();
        activity = turntableawardactivity;
    }

    public final void onClick(View v) {
        if (activity.mApp.isLogged()) {
            new Api(activity.addressCallBack, activity.mApp).user_default();
            // The flag makes AwardAddressCallBack open the address list rather than show the
            // address; the callback clears it.
            activity.awaitingAddressList = true;
        } else {
            // When the user is not logged in, no request is sent and awaitingAddressList is left
            // as it was.
            activity.signin();
        }

        // The button is disabled in both branches; the shown code enables it again only in
        // AwardAddressCallBack.
        TurntableAwardActivity.getSubmitButton(activity).setEnabled(false);
    }
}
