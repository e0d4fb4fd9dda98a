/*
 * Click handler on the profile tab that opens the user help screen. It builds the intent on the
 * tab's mActivity context and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.UserHelpActivity;

public final class UserHelpClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public UserHelpClickListener(TabMyActivity tabMyActivity) {
        this.activity = tabMyActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity.mActivity, UserHelpActivity.class);
        activity.startActivity(i);
    }
}
