/*
 * Checks the phone number typed on the add-bank-card page and, only when it is non-empty and
 * passes Validate.isMobile, requests an SMS code through Api.get_code with the activity's
 * sendCodeCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.BankAddActivity;
import com.selmerix.chuanmei.utils.Validate;

/**
 * 添加银行卡发送验证码
 */
public final class BankAddSendCodeListener implements View.OnClickListener {

	final BankAddActivity activity;

	public BankAddSendCodeListener(BankAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Trimmed, so input of only spaces counts as empty and gets the first message.
		String merchant_phone = BankAddActivity.getPhoneEdit(activity).getText()
				.toString().trim();
		if (TextUtils.isEmpty(merchant_phone)) {
			activity.showMessage("请输入手机号!");
			return;
		}
		if (!Validate.isMobile(merchant_phone)) {
			activity.showMessage("请输入正确的手机号!");
			return;
		}
		activity.hideSoftInput(BankAddActivity.getPhoneEdit(activity));
		// Disabled before the request goes out; SmsCountDownTimer.onFinish is the code shown that
		// enables it again.
		BankAddActivity.getSendCodeView(activity).setEnabled(false); // 发送按钮设为不可用
		Api api = new Api(activity.sendCodeCallBack, activity.mApp);
		api.get_code(merchant_phone);
	}
}
