/*
 * Behaves like FirstLoginClickListener: the first-login button gets its fixed background whichever
 * view was tapped. A logged-in user then goes to FirstLoginActivity, and anyone else goes to
 * sign-in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;

public final class FirstLoginSecondClickListener implements View.OnClickListener {

	final TabHomeActivity activity;

	public FirstLoginSecondClickListener(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	public final void onClick(final View view) {
		// The background changes before the login check, so it changes even when sign-in is
		// started instead.
		TabHomeActivity.getFirstLoginButton(activity).setBackgroundDrawable(activity.getResources()
				.getDrawable(2130837643));
		if (activity.mApp.isLogged()) {
			final Intent intent = new Intent(activity.mContext, FirstLoginActivity.class);
			activity.startActivity(intent);
			return;
		}
		activity.signin();
	}
}
