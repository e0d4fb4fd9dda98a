package unnamed;

import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.api.Api;

/**
 * Sends a sign-in request. The result is handled by the activity's signStatusCallBack.
 */
public final class FirstLoginSignClickListener implements View.OnClickListener {
    final FirstLoginActivity activity;

    public FirstLoginSignClickListener(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new Api(activity.signStatusCallBack, activity.mApp).do_sign_in();
    }
}
