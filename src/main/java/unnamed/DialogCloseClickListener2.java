/*
 * Hides the agreement layout and then finishes SignUpSubmitActivity, closing the screen on click.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;

public final class DialogCloseClickListener2 implements View.OnClickListener {
	final SignUpSubmitActivity activity;

	public DialogCloseClickListener2(SignUpSubmitActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.agreementLayout.setVisibility(View.GONE);
		activity.finish();
	}
}
