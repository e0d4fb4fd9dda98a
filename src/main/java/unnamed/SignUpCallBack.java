/*
 * Handles the sign-up reply. On success it parses the JSON into UserInfo, stores token, uid and
 * phone as preferences, broadcasts a push bind and a login action, and closes the screen. On
 * failure it hides the loading layout and shows the text.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.zalritor.api.CallBack;

public final class SignUpCallBack extends CallBack {
	final SignUpActivity activity;

	public SignUpCallBack(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String result) {
		Gson gson = new Gson();
		try {
			SignUpActivity.setUserInfo(activity, gson.fromJson(result, UserInfo.class));
			// Token and uid are read back from the parsed object, so they must be stored after
			// setUserInfo.
			activity.mApp.setPreference("com.selmerix.local.token", SignUpActivity.getUserInfo(activity).token);
			activity.mApp.setPreference("com.selmerix.local.uid", SignUpActivity.getUserInfo(activity).uid);
			// Appending "" turns the phone into a String whatever its type.
			activity.mApp.setPreference("com.selmerix.local.phone", activity.phone + "");

			// The bind broadcast goes out only after the token has been saved.
			activity.sendBroadcast("com.selmerix.push.bind");

			Intent intent = new Intent();
			intent.setAction("com.selmerix.user.login");
			activity.sendBroadcast(intent);
			activity.finish();
		} catch (JsonSyntaxException e) {
			// Bad JSON throws in fromJson before anything is stored, so the screen stays open.
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String result) {
		super.onFailure(result);
		activity.dismissLoadingLayout();
		activity.showMessage(result);
	}
}
