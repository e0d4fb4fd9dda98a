/*
 * Click handler that ignores every click; it keeps a reference to the submit screen but its
 * onClick does nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class NoOpClickListener2 implements View.OnClickListener {

	public NoOpClickListener2(final SubmitActivity element) {
		super();
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
	}
}
