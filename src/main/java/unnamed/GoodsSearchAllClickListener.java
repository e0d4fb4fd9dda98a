/*
 * Opens goods search from the home tab, passing 0 as the id extra where the goods tab's search
 * passes its selectedSortId; it is started from mActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class GoodsSearchAllClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public GoodsSearchAllClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent();
		intent.setClass(activity.mActivity, GoodsSearchActivity.class);
		intent.putExtra("id", 0);
		activity.mActivity.startActivity(intent);
	}
}
