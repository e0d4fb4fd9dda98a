/*
 * Opens PSWEditActivity from the settings menu. It builds an explicit intent from mActivity and
 * starts it through the settings activity, passing no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.PSWEditActivity;
import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuPswEditListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuPswEditListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 修改密码
		Intent intent = new Intent(activity.mActivity, PSWEditActivity.class);
		activity.startActivity(intent);
	}
}
