/*
 * Opens KillListActivity from the home tab through an explicit intent carrying no extras, started
 * from the tab activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.KillListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class KillListClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public KillListClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.mContext, KillListActivity.class);
		activity.startActivity(intent);
	}
}
