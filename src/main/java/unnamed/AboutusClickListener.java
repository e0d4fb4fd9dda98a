/*
 * Click handler on the profile tab that opens the about screen. It builds the intent on the tab's
 * mActivity context and starts it through the tab itself, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.AboutusActivity;

public final class AboutusClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public AboutusClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.mActivity, AboutusActivity.class);
        activity.startActivity(i);
    }
}
