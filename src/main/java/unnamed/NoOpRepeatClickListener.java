/*
 * Click listener whose onClick is empty, so taps have no effect; the SubmitActivity given to the
 * constructor is only stored.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class NoOpRepeatClickListener implements View.OnClickListener {

	public NoOpRepeatClickListener(final SubmitActivity element) {
		super();
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
	}
}
