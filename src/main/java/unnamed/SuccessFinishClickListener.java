/*
 * Closes the order success screen by finishing the SuccessActivity given at construction, without
 * opening another screen.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SuccessActivity;

public final class SuccessFinishClickListener implements View.OnClickListener {
	final SuccessActivity activity;

	public SuccessFinishClickListener(SuccessActivity mSuccessActivity) {
		this.activity = mSuccessActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
