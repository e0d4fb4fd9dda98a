/*
 * Click handler on the home tab that opens goods search with an id extra of 0. The activity is
 * started from the tab's mActivity rather than from the tab itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class GoodsSearchClickListener2 implements View.OnClickListener {
    final TabHomeActivity2 activity;

    public GoodsSearchClickListener2(TabHomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.mActivity, GoodsSearchActivity.class);
        // The id is sent as an int, so the receiving screen must read it with getIntExtra.
        intent.putExtra("id", 0);
        activity.mActivity.startActivity(intent);
    }
}
