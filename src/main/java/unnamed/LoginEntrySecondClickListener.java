/*
 * Second handler that behaves the same as LoginEntryClickListener. It restyles the login button,
 * then opens FirstLoginActivity when the user is logged in or calls signin otherwise.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class LoginEntrySecondClickListener implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public LoginEntrySecondClickListener(TabHomeActivity2 tabHomeActivity2) {
        this.activity = tabHomeActivity2;
    }

    @Override
    public final void onClick(View v) {
        // The background is set whatever the login state, so both branches leave the button
        // restyled.
        TabHomeActivity2.getLoginButton(activity).setBackgroundDrawable(activity.getResources().getDrawable(2130837643));
        if (this.activity.mApp.isLogged()) {

            Intent intent = new Intent(this.activity.mContext,
                    FirstLoginActivity.class);
            this.activity.startActivity(intent);
        } else {
            activity.signin();
        }
    }
}
