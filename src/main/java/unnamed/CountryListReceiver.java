/*
 * Reacts to three broadcast actions for a CountryListActivity by reissuing weekend_category_list
 * through a new Api built from the activity's callBack and mApp. The login and city-update actions
 * also rebuild the CountryList at once from the first sort type already held.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.CountryList;
import com.selmerix.chuanmei.shop.CountryListActivity;
import com.selmerix.chuanmei.type.ShopSortType;

/**
 * CountryList所需要的广播接收者
 */
public final class CountryListReceiver extends BroadcastReceiver {
	final CountryListActivity activity;
	public CountryListReceiver(CountryListActivity countrylistactivity) {
		super();
		activity = countrylistactivity;
	}
	public final void onReceive(final  Context context, Intent intent) {
		// getAction is compared with equals, so a broadcast without an action throws
		// NullPointerException here; any other action is ignored.
		if (intent.getAction().equals("com.selmerix.shop.kill"))
			(new Api(activity.callBack, activity.mApp)).weekend_category_list();
		else if (intent.getAction().equals("com.selmerix.user.login") || intent.getAction().equals("com.selmerix.city.update")) {
			(new Api(activity.callBack, activity.mApp)).weekend_category_list();
			if (activity.sortTypes != null && activity.sortTypes.size() > 0)
				activity.countryList = new CountryList(CountryListActivity.getListView(activity), activity, ((ShopSortType)activity.sortTypes.get(0)).id);
		}
	}
}
