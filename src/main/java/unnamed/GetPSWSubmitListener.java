/*
 * Validates the password recovery form and submits it. Phone, code and new password are read
 * trimmed and checked in order, and the first failure is shown as a message. Only a fully valid
 * form is sent through the Api, with the reply going to the activity's callBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.GetPSWActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class GetPSWSubmitListener implements View.OnClickListener {
	final GetPSWActivity activity;

	public GetPSWSubmitListener(GetPSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 确定提交
		String phone = GetPSWActivity.getPhoneEdit(activity).getText().toString().trim();
		String code = GetPSWActivity.getCodeEdit(activity).getText().toString().trim();
		String pwd = GetPSWActivity.getPasswordEdit(activity).getText().toString().trim();
		// Checks stop at the first failure, so an empty phone is reported even when the code and
		// password are also empty.
		if (TextUtils.isEmpty(phone)) {
			activity.showMessage("请输入手机号!");
		} else if (!Validate.isMobile(phone)) {
			activity.showMessage("请输入正确的手机号!");
		} else if (code.length() == 0) {
			activity.showMessage("请输入验证码!");
		} else if (pwd.length() == 0) {
			activity.showMessage("请输入新密码!");
		} else {
			activity.hideSoftInput(GetPSWActivity.getPhoneEdit(activity));
			// The new password was trimmed too, so leading or trailing spaces typed by the user
			// are not sent.
			new Api(activity.callBack, activity.mApp).forget_pwd(phone, code, pwd);
		}
	}
}
