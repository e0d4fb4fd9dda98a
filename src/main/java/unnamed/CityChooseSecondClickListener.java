/*
 * Opens the city picker from the home tab with a bare intent carrying no extras, exactly as
 * CityChooseClickListener does.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.CityChooseActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class CityChooseSecondClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public CityChooseSecondClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.mContext,
				CityChooseActivity.class);
		activity.startActivity(intent);
	}
}
