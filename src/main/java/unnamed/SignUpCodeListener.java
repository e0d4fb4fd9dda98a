/*
 * Handles the sign-up send-code button. It rejects an empty or malformed trimmed phone number with
 * a message. Otherwise it hides the keyboard, disables the send-code text and requests a code,
 * with the reply going to codeCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class SignUpCodeListener implements View.OnClickListener {
	final SignUpActivity activity;

	public SignUpCodeListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String phone = SignUpActivity.getPhoneEdit(activity).getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			activity.showMessage("请输入手机号!");
		} else if (!Validate.isMobile(phone)) {
			activity.showMessage("请输入正确的手机号!");
		} else {
			activity.hideSoftInput(SignUpActivity.getPhoneEdit(activity));
			// The control is disabled before the request so a second tap cannot send another; this
			// listener does not re-enable it.
			SignUpActivity.getSendCodeText(activity).setEnabled(false);
			new Api(activity.codeCallBack, activity.mApp).get_code(phone);
		}
	}
}
