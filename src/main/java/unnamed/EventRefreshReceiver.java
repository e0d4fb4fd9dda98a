/*
 * Reloads the event tab when a coupon, login or city-update broadcast arrives, and ignores other
 * actions. It records the coupon id, re-requests the event categories for categoryCallBack, and
 * replaces eventList with a fresh TabEventList over the tab's list view.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.tab.TabEventActivity;

public final class EventRefreshReceiver extends BroadcastReceiver {

	final TabEventActivity activity;

	public EventRefreshReceiver(final TabEventActivity tabEventActivity) {
		activity = tabEventActivity;
	}

	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("com.selmerix.event.coupon")
				|| intent.getAction().equals("com.selmerix.user.login")
				|| intent.getAction().equals("com.selmerix.city.update")) {
			// Broadcasts without a coupon_id extra reset pendingSortId to 0, leaving coupon mode.
			activity.pendingSortId = intent.getIntExtra("coupon_id", 0);
			new Api(activity.categoryCallBack, activity.mApp).event_category_lists();
			// The list is rebuilt at once, with 0 as its third argument, without waiting for the
			// category reply.
			activity.eventList = new TabEventList(TabEventActivity.getListView(activity),
					activity, 0);
		}
	}
}
