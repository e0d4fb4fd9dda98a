/*
 * Passes the clicked view's tag to SettingMenuActivity.toggleAccount.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuTagClickListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuTagClickListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be a String or null; any other type throws ClassCastException.
		String tag = (String) v.getTag();
		SettingMenuActivity.toggleAccount(activity, tag);
	}
}
