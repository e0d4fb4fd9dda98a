/*
 * Finishes the BalanceListActivity it was constructed with whenever its view is clicked, closing
 * that list screen.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BalanceListActivity;

public final class BalanceListFinishClickListener implements
		View.OnClickListener {
	final BalanceListActivity activity;

	public BalanceListFinishClickListener(
			BalanceListActivity paramBalanceListActivity) {
		this.activity = paramBalanceListActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
