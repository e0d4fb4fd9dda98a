/*
 * Closes the order submit screen by calling finish on the Submit_3Activity passed in at
 * construction.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

public final class FinishClickListener3 implements View.OnClickListener {
	final Submit_3Activity activity;

	public FinishClickListener3(Submit_3Activity mSubmit_3Activity) {
		this.activity = mSubmit_3Activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
