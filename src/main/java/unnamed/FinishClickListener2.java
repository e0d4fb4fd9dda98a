/*
 * Closes the submit screen on any click by calling finish on the SubmitActivity passed in at
 * construction.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class FinishClickListener2 implements View.OnClickListener {

	public FinishClickListener2(final SubmitActivity element) {
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
