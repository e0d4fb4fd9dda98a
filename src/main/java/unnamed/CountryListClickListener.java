/*
 * Opens the country list screen from the home tab with a bare intent and no extras, started from
 * the tab activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.CountryListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class CountryListClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public CountryListClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.mContext, CountryListActivity.class);
		activity.startActivity(intent);
	}
}
