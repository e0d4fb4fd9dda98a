/*
 * Click handler on the profile tab that opens the settings menu. It builds the intent on the tab's
 * mActivity context and starts it through the tab, with no extras and no result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public SettingMenuClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mActivity,
                SettingMenuActivity.class);
        activity.startActivity(intent);
    }
}
