/*
 * Click handler on the home tab that opens the kill list screen. It builds the intent on the tab's
 * mContext and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.KillListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class KillListClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public KillListClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, KillListActivity.class);
        activity.startActivity(intent);
    }
}
