/*
 * Handles the send-code button on the password recovery screen. It checks the trimmed phone number
 * for being empty or malformed and shows a message on the first failure; otherwise it disables the
 * button and asks the Api for a code, with the reply going to the activity's smsCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.GetPSWActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class GetPSWCodeClickListener implements View.OnClickListener {
	final GetPSWActivity activity;

	public GetPSWCodeClickListener(GetPSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String phone = GetPSWActivity.getPhoneEdit(activity).getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			activity.showMessage("请输入手机号!");
		} else if (!Validate.isMobile(phone)) {
			activity.showMessage("请输入正确的手机号!");
		} else {
			// 获取验证码
			activity.hideSoftInput(GetPSWActivity.getPhoneEdit(activity));
			// The button is disabled before the request so a second tap cannot send another;
			// GetPSWCountDownTimer.onFinish re-enables the same view.
			GetPSWActivity.getSendCodeView(activity).setEnabled(false);
			new Api(activity.smsCallBack, activity.mApp).get_code(phone);
		}
	}
}
