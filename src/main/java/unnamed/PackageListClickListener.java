/*
 * Opens PakeageListActivity from the home tab through an explicit intent carrying no extras,
 * started from the tab activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.PakeageListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class PackageListClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public PackageListClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.mContext, PakeageListActivity.class);
		activity.startActivity(intent);
	}
}
