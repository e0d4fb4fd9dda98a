/*
 * Handles the reply to a password-reset code request: on success it stores the parsed
 * CodeResponse, shows its message and calls msgSent; on failure it shows the error and enables the
 * send button again.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.user.GetPSWActivity;
import com.zalritor.api.CallBack;

/**
 * 修改密码发送验证码的页面回调（同时也是忘记密码）
 */
public final class ResetCodeCallBack extends CallBack {

	final GetPSWActivity activity;

	public ResetCodeCallBack(GetPSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		Gson gson = new Gson();
		try {
			GetPSWActivity.setCodeResponse(activity, gson.fromJson(content, CodeResponse.class));
			activity.showMessage(GetPSWActivity.getCodeResponse(activity).message);

			activity.msgSent();

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String msg) {
		super.onFailure(msg);
		activity.showMessage(msg);

		// 发送按钮设为可用
		GetPSWActivity.getSendCodeView(activity).setEnabled(true);
	}
}
