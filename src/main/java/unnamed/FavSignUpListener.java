/*
 * Sign-up action on the login prompt: it opens SignUpActivity and then hides the prompt, so the
 * prompt is gone when the user comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;
import com.selmerix.chuanmei.user.SignUpActivity;

/**
 * 登录提示-注册账号 点击事件监听器
 */
public final class FavSignUpListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavSignUpListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.mContext,
				SignUpActivity.class);
		activity.startActivity(intent);
		activity.loginLayout.setVisibility(View.GONE);
	}
}
