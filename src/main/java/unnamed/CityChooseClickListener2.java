/*
 * Click handler on the home tab that opens the city picker, built on the tab's mContext. It passes
 * no extras and does not wait for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.CityChooseActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class CityChooseClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public CityChooseClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, CityChooseActivity.class);
        activity.startActivity(intent);
    }
}
