/*
 * Validates the change-password form and submits it. The three fields are read untrimmed and
 * checked in order, and the first failure is shown. A valid form is sent through the Api, with the
 * reply going to pswCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.PSWEditActivity;

public final class PSWEditSubmitListener implements View.OnClickListener {
	final PSWEditActivity activity;

	public PSWEditSubmitListener(PSWEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 修改密码提交
		String old_pwd = PSWEditActivity.getOldPwdInput(activity).getText().toString();
		String new_pwd = PSWEditActivity.getNewPwdInput(activity).getText().toString();
		// Unlike the recovery form, these values are not trimmed, so spaces count as characters.
		String con_pwd = PSWEditActivity.getConfirmPwdInput(activity).getText().toString();

		if (old_pwd.length() == 0) {
			activity.showMessage("旧密码不能为空");
		} else if (new_pwd.length() == 0) {
			activity.showMessage("新密码不能为空");
		} else if (con_pwd.length() == 0) {
			activity.showMessage("确认密码不能为空");
		} else if (!con_pwd.equals(new_pwd)) {
			activity.showMessage("两次密码输入不一样！请重新输入");
		} else if (new_pwd.equals(old_pwd)) {
			activity.showMessage("新密码与旧密码一致！请重新输入");
		} else {
			activity.hideSoftInput(PSWEditActivity.getOldPwdInput(activity));
			// The keyboard is hidden before the request is sent.
			new Api(activity.pswCallBack, activity.mApp).update_pwd(old_pwd, new_pwd, con_pwd);
		}
	}
}
