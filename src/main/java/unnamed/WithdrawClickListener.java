package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.BalanceActivity;
import com.selmerix.chuanmei.user.UserWithdarActivity;

public final class WithdrawClickListener implements
		View.OnClickListener {
	final BalanceActivity activity;

	public WithdrawClickListener(BalanceActivity paramBalanceActivity) {
		this.activity = paramBalanceActivity;
	}

	/**
	 * Passes the current balance to the withdraw screen; userInfo is null until user info has loaded.
	 */
	public final void onClick(View paramView) {
		if (this.activity.userInfo == null) {
			return;
		}
		Intent localIntent = new Intent(this.activity.mContext,
				UserWithdarActivity.class);
		localIntent.putExtra("money", this.activity.userInfo.money);
		this.activity.startActivity(localIntent);
	}
}
