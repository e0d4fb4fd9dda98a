/*
 * Flips the stored push-off preference and updates the push icon to match. Turning push off
 * broadcasts an unbind request carrying the app token; turning it on restarts push through the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuPushToggleListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuPushToggleListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// new value of the "push off" flag
		boolean pushOff = !activity.mApp.getPref().getBoolean("com.selmerix.local.push.off", false);
		// commit writes synchronously, so the new value is saved before the broadcast below.
		activity.mApp.getPref().edit().putBoolean("com.selmerix.local.push.off", pushOff).commit();
		// The icon is chosen from the new flag: off uses the first resource and on uses the
		// second.
		int resId = pushOff ? 2130837699 : 2130837700;
		SettingMenuActivity.getPushIcon(activity).setImageResource(resId);
		// A missing preference reads as false, so the first click turns push off.
		if (pushOff) {
			Intent intent = new Intent();
			intent.setAction("com.selmerix.push.unbind");
			intent.putExtra("intent.extra.push.token", activity.mApp.getToken());
			activity.sendBroadcast(intent);
		} else {
			SettingMenuActivity.startPush(activity);
		}
	}
}
