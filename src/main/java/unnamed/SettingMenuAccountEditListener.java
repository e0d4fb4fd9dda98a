/*
 * Opens the account editing screen from the settings menu. It builds an explicit intent from
 * mActivity and starts it through the settings activity, passing no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountEditActivity;
import com.selmerix.chuanmei.user.SettingMenuActivity;

public final class SettingMenuAccountEditListener implements View.OnClickListener {
	final SettingMenuActivity activity;

	public SettingMenuAccountEditListener(SettingMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mActivity, AccountEditActivity.class);
		activity.startActivity(intent);
	}
}
