/*
 * Flips the activity's autoLoginEnabled flag on click and sets the wechat icon to match.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuToggleListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuToggleListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// This uses the same two images as the other toggles: enabled shows the second and
		// disabled shows the first.
		if (activity.autoLoginEnabled) {
			SettingMenuActivity.getWechatIcon(activity).setImageResource(2130837699);
			activity.autoLoginEnabled = false;
		} else {
			SettingMenuActivity.getWechatIcon(activity).setImageResource(2130837700);
			activity.autoLoginEnabled = true;
		}
	}
}
