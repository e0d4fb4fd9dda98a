/*
 * Opens TurntableActivity from the home tab with a bare explicit intent carrying no extras,
 * started from the tab activity itself rather than mActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class TurntableClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public TurntableClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.mContext,
				TurntableActivity.class);
		activity.startActivity(intent);
	}
}
