/*
 * Click handler on the profile tab that opens the account menu and hands over the tab's current
 * user info as the userInfo extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.AccountMenuActivity;

public final class AccountMenuClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public AccountMenuClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mActivity,
                AccountMenuActivity.class);
        // The info is read at click time, so it carries whatever UserInfoCallback last stored on
        // the tab.
        intent.putExtra("userInfo", TabMyActivity.getUserInfo(activity));
        activity.startActivity(intent);
    }
}
