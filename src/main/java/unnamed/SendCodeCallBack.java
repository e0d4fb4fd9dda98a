/*
 * Handles the reply to a verification code request on the bank card screen. Success stores the
 * parsed CodeResponse, shows its message and calls msgSent; failure shows the error and re-enables
 * the send code view.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.user.BankAddActivity;
import com.zalritor.api.CallBack;

public final class SendCodeCallBack extends CallBack {
	final BankAddActivity activity;

	public SendCodeCallBack(BankAddActivity paramBankAddActivity) {
		this.activity = paramBankAddActivity;
	}

	public final void onSuccess(String paramString) {
		Gson localGson = new Gson();
		try {
			BankAddActivity.setCodeResponse(this.activity, localGson.fromJson(
							paramString, CodeResponse.class));
			this.activity
					.showMessage(BankAddActivity.getCodeResponse(this.activity).message);
			// A parse error skips both the message and msgSent.
			this.activity.msgSent();
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
	}

	public final void onFailure(String paramString) {
		super.onFailure(paramString);
		this.activity.showMessage(paramString);
		// Re-enabling the view lets the user ask for a code again after a failed send.
		BankAddActivity.getSendCodeView(this.activity).setEnabled(true);
	}
}
