/*
 * Picks the first sign-up option by selecting its button and clearing the second. selectedType
 * becomes 1, and SignUpSubmitClickListener sends that value with the application.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;

public final class SignUpTypeOneClickListener implements View.OnClickListener {
	final SignUpSubmitActivity activity;

	public SignUpTypeOneClickListener(SignUpSubmitActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		SignUpSubmitActivity.getFirstOptionButton(activity).setSelected(true);
		SignUpSubmitActivity.getSecondOptionButton(activity).setSelected(false);
		activity.selectedType = 1;
	}
}
