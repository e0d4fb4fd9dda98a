/*
 * Handler callback that, for message code 1, takes the Platform from msg.obj and refreshes that
 * platform's icon by name.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuShareHandler implements Handler.Callback {
	final SettingMenuActivity activity;

	public SettingMenuShareHandler(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			// For this code, obj must be a Platform, or the cast throws.
			case 1: {
				Platform p = (Platform) msg.obj;
				SettingMenuActivity.refreshPlatformIcon(activity, p.getName());
				break;
			}
			default:
				break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
