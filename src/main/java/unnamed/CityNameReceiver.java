/*
 * Keeps the home tab's city button in step: a city-update or login broadcast reloads the city_name
 * preference into the button, and other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class CityNameReceiver extends BroadcastReceiver {

	final TabHomeActivity activity;

	public CityNameReceiver(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("com.selmerix.city.update")
				|| intent.getAction().equals("com.selmerix.user.login")) {
			// If getPreference returns null, the concatenation shows the text "null" instead of
			// throwing.
			activity.cityButton.setText("" + activity.mApp.getPreference("city_name"));
		}
	}
}
