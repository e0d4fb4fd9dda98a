/*
 * Closes the feedback submission screen on click by finishing the AdviseSubActivity supplied to
 * the constructor.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AdviseSubActivity;

public final class AdviseFinishClickListener implements
		View.OnClickListener {
	final AdviseSubActivity activity;

	public AdviseFinishClickListener(AdviseSubActivity paramAdviseSubActivity) {
		this.activity = paramAdviseSubActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
