/*
 * Toggles an event's favorite state from the right arrow button. For a logged-in user it flips the
 * selection at once, disables the button until the fav callback enables it again, and sends
 * activity_collect with 0 to remove or 1 to add. A guest is sent to sign in.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.SignUpViewActivity;

public final class SignUpFavoriteListener implements View.OnClickListener {

    final SignUpViewActivity activity;

    public SignUpFavoriteListener(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mApp.isLogged()) {
            // Until the details are loaded there is no id to send, so the click is dropped without
            // changing the button.
            if (activity.hotType == null) {
                return;
            }
            // 判断是添加收藏还是取消收藏
            if (SignUpViewActivity.getRightArrowButton(activity).isSelected()) {
                SignUpViewActivity.getRightArrowButton(activity)
                        .setSelected(false);
                SignUpViewActivity.getRightArrowButton(activity).setEnabled(false);
                new Api(activity.favCallBack, activity.mApp)
                        .activity_collect(activity.hotType.id, 0);
            } else {
                SignUpViewActivity.getRightArrowButton(activity).setSelected(true);
                SignUpViewActivity.getRightArrowButton(activity)
                        .setEnabled(false);
                new Api(activity.favCallBack, activity.mApp)
                        .activity_collect(activity.hotType.id, 1);
            }
        } else {
            activity.signin();
        }
    }
}
