/*
 * Finishes the LoginRulesActivity when its back view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.LoginRulesActivity;

public final class LoginRulesBackListener implements android.view.View.OnClickListener {
    final LoginRulesActivity activity;

    public LoginRulesBackListener(LoginRulesActivity loginrulesactivity) {
        super();
        activity = loginrulesactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
