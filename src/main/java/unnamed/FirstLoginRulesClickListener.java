/*
 * Opens the login rules screen, starting it through the activity's mActivity field. The
 * first-login screen is not finished, so it stays underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.home.LoginRulesActivity;

public final class FirstLoginRulesClickListener implements View.OnClickListener {
    final FirstLoginActivity activity;

    public FirstLoginRulesClickListener(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.mActivity, LoginRulesActivity.class);
        activity.mActivity.startActivity(intent);
    }
}
