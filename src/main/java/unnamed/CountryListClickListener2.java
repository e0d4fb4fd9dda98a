/*
 * Click handler on the home tab that opens the country list screen. It builds the intent on the
 * tab's mContext and starts it through the tab, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.CountryListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class CountryListClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public CountryListClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, CountryListActivity.class);
        activity.startActivity(intent);
    }
}
