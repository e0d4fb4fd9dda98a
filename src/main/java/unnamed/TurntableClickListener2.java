/*
 * Click handler on the home tab that opens the turntable screen. It builds the intent on the tab's
 * mContext and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class TurntableClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public TurntableClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity.mContext, TurntableActivity.class);
        activity.startActivity(i);
    }
}
