/*
 * Passes the clicked view's tag to SettingMenuActivity.toggleAccount.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuTagListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuTagListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be a String or null; any other type throws here.
		String tag = (String) v.getTag();
		SettingMenuActivity.toggleAccount(activity, tag);
	}
}
