/*
 * Handles the device location result for the city chooser. Both outcomes first hide the loading
 * layout and then refresh the city list, so the list always reloads once a result arrives. An
 * error refreshes it with -1, -1 in place of coordinates.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.selmerix.chuanmei.CityChooseActivity;
import com.selmerix.chuanmei.utils.onReceiveLocationListener;

public final class CityChooseLocationListener extends onReceiveLocationListener {
    final CityChooseActivity activity;

    public CityChooseLocationListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveError(int errorCode) {
        activity.dismissLoadingLayout();
        activity.cityList.refresh(-1.0D, -1.0D);
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        activity.dismissLoadingLayout();
        if (activity.cityList != null) {
            // The fix is saved as strings before the refresh, so the stored preferences match the
            // coordinates the list was given.
            activity.mApp.setPreference("lat_address", location.getLatitude() + "");
            activity.mApp.setPreference("lng_address", location.getLongitude() + "");
            activity.cityList.refresh(location.getLatitude(), location.getLongitude());
        }
    }
}
