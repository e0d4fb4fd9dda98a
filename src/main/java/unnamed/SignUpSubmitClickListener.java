/*
 * Validates the name and phone fields, then submits the sign-up through Api.activity_apply. It
 * sends the event id, name, selectedType and phone, and the reply goes to activity.signUpCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.SignUpSubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class SignUpSubmitClickListener implements View.OnClickListener {
	final SignUpSubmitActivity activity;

	public SignUpSubmitClickListener(SignUpSubmitActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		String name = SignUpSubmitActivity.getNameInput(activity).getText().toString().trim();
		String phone = SignUpSubmitActivity.getPhoneInput(activity).getText().toString().trim();

		// Checks run in order and only the first failure shows a message: empty name, then empty
		// phone, then a phone Validate.isMobile rejects. Both fields are trimmed first, so
		// whitespace counts as empty.
		if (name.length() == 0)
			activity.showMessage("请输入您的真实姓名!");
		else if (TextUtils.isEmpty(phone))
			activity.showMessage("请输入手机号!");
		else if (!Validate.isMobile(phone)) {
			activity.showMessage("请输入正确的手机号!");
		} else {
			activity.hideSoftInput(SignUpSubmitActivity.getPhoneInput(activity));
			new Api(activity.signUpCallBack, activity.mApp).activity_apply(activity.recommendType.id, name, activity.selectedType, phone);
			// Disabling the button after the request blocks duplicate submits;
			// SignUpSubmitCallback re-enables it on failure and on the paths that keep this screen
			// open.
			SignUpSubmitActivity.getNextButton(activity).setEnabled(false);
		}
	}
}
