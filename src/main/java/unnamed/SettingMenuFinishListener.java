/*
 * Finishes the settings menu activity when the view it is attached to is clicked, and changes no
 * other state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuFinishListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuFinishListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
