/*
 * On the city.update or user.login broadcast, refreshes the home tab from stored preferences. The
 * city button gets the saved city name, and the home list searches by the saved city id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.tab.TabHomeActivity2;

public final class CityUpdateReceiver extends BroadcastReceiver {
    final TabHomeActivity2 activity;

    public CityUpdateReceiver(TabHomeActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.selmerix.city.update")
                || intent.getAction().equals("com.selmerix.user.login")) {
            // Concatenating with "" means a null preference shows as the text "null".
            activity.cityButton.setText(activity.mApp.getPreference("city_name") + "");
            String cityId = activity.mApp.getPreference("city_id");
            activity.tabhomeList.searchbyid(cityId);
        }
    }
}
