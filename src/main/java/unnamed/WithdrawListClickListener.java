/*
 * Opens the withdrawal list screen from the balance screen with an explicit intent carrying no
 * extras; unlike the withdraw button, it does not wait for user info to load.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.BalanceActivity;
import com.selmerix.chuanmei.user.UserWithdarListActivity;

public final class WithdrawListClickListener implements
		View.OnClickListener {
	final BalanceActivity activity;

	public WithdrawListClickListener(
			BalanceActivity paramBalanceActivity) {
		this.activity = paramBalanceActivity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.mContext,
				UserWithdarListActivity.class);
		this.activity.startActivity(localIntent);
	}
}
