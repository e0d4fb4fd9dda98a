/*
 * Toggles the activity's shareEnabled flag on click. It swaps the push icon between two images and
 * shows a message naming the new state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuReceiveMsgToggleListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuReceiveMsgToggleListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The icon follows the new state; disabling shows the same image the push toggle uses for
		// off.
		if (activity.shareEnabled) {
			SettingMenuActivity.getPushIcon(activity).setImageResource(2130837699);
			activity.shareEnabled = false;
			activity.showMessage("关闭接受系统信息通知");
		} else {
			SettingMenuActivity.getPushIcon(activity).setImageResource(2130837700);
			activity.shareEnabled = true;
			activity.showMessage("打开接受系统信息通知");
		}
	}
}
