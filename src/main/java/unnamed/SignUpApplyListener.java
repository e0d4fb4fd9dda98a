/*
 * Apply button for an event. A guest is sent to sign in. A logged-in user whose status_apply is 0
 * opens SignUpSubmitActivity with hotType passed as extra "hotRecommendType", and any other status
 * opens EventSignUpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.user.EventSignUpActivity;

public final class SignUpApplyListener implements View.OnClickListener {

    final SignUpViewActivity activity;

    public SignUpApplyListener(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mApp.isLogged()) {
            if (activity.hotType.status_apply == 0) {
                Intent intent = new Intent();
                intent.setClass(activity.mContext, SignUpSubmitActivity.class);
                // hotType goes into the Intent whole, so its type has to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("hotRecommendType", activity.hotType);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.mContext,
                        EventSignUpActivity.class);
                activity.startActivity(intent);
            }
        } else {
            activity.signin();
        }
    }
}
