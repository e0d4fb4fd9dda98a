/*
 * Picks the second sign-up option by selecting its button and clearing the first. selectedType
 * becomes 2, the value SignUpSubmitClickListener sends with the application.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;

public final class SignUpTypeTwoClickListener implements View.OnClickListener {
	final SignUpSubmitActivity activity;

	public SignUpTypeTwoClickListener(SignUpSubmitActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		SignUpSubmitActivity.getSecondOptionButton(activity).setSelected(true);
		SignUpSubmitActivity.getFirstOptionButton(activity).setSelected(false);
		activity.selectedType = 2;
	}
}
