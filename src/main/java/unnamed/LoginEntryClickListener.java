/*
 * Click handler on the home tab's login button. It first swaps the button's background, then sends
 * a logged-in user to FirstLoginActivity and asks anyone else to sign in through the tab's signin
 * method.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class LoginEntryClickListener implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public LoginEntryClickListener(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The background changes on every click, before the login check runs.
        TabHomeActivity2.getLoginButton(activity).setBackgroundDrawable(activity.getResources().getDrawable(2130837643));
        if (activity.mApp.isLogged()) {
            Intent intent = new Intent(this.activity.mContext,
                    FirstLoginActivity.class);
            this.activity.startActivity(intent);
        } else {
            activity.signin();
        }
    }
}
