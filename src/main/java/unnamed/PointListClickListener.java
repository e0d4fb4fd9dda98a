/*
 * Click handler on the profile tab that opens the point list screen. It builds the intent on the
 * tab's mActivity context and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.PointListActivity;

public final class PointListClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public PointListClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mActivity, PointListActivity.class);
        activity.startActivity(intent);
    }
}
