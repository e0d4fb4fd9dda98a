/*
 * Second click handler on the home tab that opens the same city picker as CityChooseClickListener2
 * and behaves identically, so either view can be wired to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.CityChooseActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class CityChooseSecondClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public CityChooseSecondClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, CityChooseActivity.class);
        activity.startActivity(intent);
    }
}
