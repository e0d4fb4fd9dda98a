/*
 * Reissues gift_category_list, through a new Api built from the activity's apiCallBack and mApp,
 * when one of three broadcast actions arrives for a PakeageListActivity. The login and city-update
 * actions also rebuild the PakeageList right away; other actions do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.PakeageList;
import com.selmerix.chuanmei.shop.PakeageListActivity;
import com.selmerix.chuanmei.type.ShopSortType;

/**
 * PakeageList所需要的广播接收者
 */
public final class PakeageListReceiver extends BroadcastReceiver {
	final PakeageListActivity activity;

	public PakeageListReceiver(PakeageListActivity pakeageactivity) {
		super();
		activity = pakeageactivity;
	}

	public final void onReceive(Context context, Intent intent) {
		// getAction is compared with equals, so a broadcast without an action throws
		// NullPointerException here.
		if (intent.getAction().equals("com.selmerix.shop.kill")) {
			(new Api(activity.apiCallBack, activity.mApp))
					.gift_category_list();
		} else if (intent.getAction().equals("com.selmerix.user.login")
				|| intent.getAction().equals("com.selmerix.city.update")) {
			(new Api(activity.apiCallBack, activity.mApp)).gift_category_list();
			// This uses the existing first sort type, if any, before the reload has returned.
			if (activity.sortTypes != null && activity.sortTypes.size() > 0)
				activity.packageList = new PakeageList(
					PakeageListActivity.getListView(activity), activity,
					((ShopSortType) activity.sortTypes.get(0)).id);
		}
	}
}
