/*
 * Opens WineListActivity from the home tab with an explicit intent and no extras, started from the
 * tab activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.WineListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class WineListClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public WineListClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.mContext, WineListActivity.class);
		activity.startActivity(intent);
	}
}
