/*
 * Click handler on the profile tab that opens the user service screen. It builds the intent on the
 * tab's mActivity context and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.UserServiceActivity;

public final class UserServiceClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public UserServiceClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.mActivity, UserServiceActivity.class);
        activity.startActivity(i);
    }
}
