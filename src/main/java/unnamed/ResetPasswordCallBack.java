/*
 * On a successful password reset it tells the user to log in again, opens SigninActivity and
 * finishes this page; on failure it shows the server message.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.GetPSWActivity;
import com.selmerix.chuanmei.user.SigninActivity;
import com.zalritor.api.CallBack;

/**
 * 修改密码成功的页面回调（同时也是忘记密码）
 */
public final class ResetPasswordCallBack extends CallBack {

	final GetPSWActivity activity;

	public ResetPasswordCallBack(GetPSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		new Gson();
		try {
			activity.showMessage("重置密码成功，请用新密码重新登录!");
			Intent intent = new Intent(activity.mContext,
					SigninActivity.class);
			activity.startActivity(intent);
			// finish comes after startActivity, so the user lands on the sign-in page rather than
			// on the screen below this one.
			activity.mActivity.finish();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String msg) {
		super.onFailure(msg);
		activity.showMessage(msg);
	}
}
