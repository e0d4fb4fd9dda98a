/*
 * Opens UserChangePwdActivity from the settings menu. It builds an explicit intent from mActivity
 * and starts it through the settings activity, passing no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;
import com.selmerix.chuanmei.user.UserChangePwdActivity;

public final class SettingMenuChangePwdListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuChangePwdListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mActivity, UserChangePwdActivity.class);
		activity.startActivity(intent);
	}
}
