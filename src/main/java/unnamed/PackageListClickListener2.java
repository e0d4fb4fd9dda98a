/*
 * Click handler on the home tab that opens the package list screen, PakeageListActivity. It builds
 * the intent on the tab's mContext and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.PakeageListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class PackageListClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public PackageListClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, PakeageListActivity.class);
        activity.startActivity(intent);
    }
}
