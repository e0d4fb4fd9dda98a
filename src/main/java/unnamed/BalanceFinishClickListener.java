/*
 * Click handler that closes the balance screen by finishing the BalanceActivity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BalanceActivity;

public final class BalanceFinishClickListener implements
		View.OnClickListener {
	final BalanceActivity activity;

	public BalanceFinishClickListener(BalanceActivity paramBalanceActivity) {
		this.activity = paramBalanceActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
