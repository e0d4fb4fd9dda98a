/*
 * Click handler on the home tab that opens the wine list screen. It builds the intent on the tab's
 * mContext and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.WineListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class WineListClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public WineListClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, WineListActivity.class);
        activity.startActivity(intent);
    }
}
