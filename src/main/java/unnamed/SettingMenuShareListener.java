/*
 * Receives platform action results. It forwards completed actions with code 1 to
 * SettingMenuActivity.postPlatformMessage; errors are printed and cancellations are ignored.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selmerix.chuanmei.user.SettingMenuActivity;

import java.util.HashMap;

public final class SettingMenuShareListener implements PlatformActionListener {
	final SettingMenuActivity activity;

	public SettingMenuShareListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Other action codes complete without any effect.
		if (action == 1) {
			SettingMenuActivity.postPlatformMessage(activity, platform);
		}
	}

	@Override
	public final void onError(Platform platform, int action, Throwable throwable) {
		// The error is only logged, and the activity is not told about it.
		throwable.printStackTrace();
	}

	@Override
	public final void onCancel(Platform platform, int action) {
	}
}
