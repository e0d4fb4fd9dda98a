/*
 * Sign-in action on the login prompt: it opens SigninActivity and then hides the prompt, so the
 * prompt is gone when the user comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;
import com.selmerix.chuanmei.user.SigninActivity;

/**
 * 登录提示-立即登陆 点击事件监听器
 */
public final class FavSigninListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavSigninListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.mContext,
				SigninActivity.class);
		activity.startActivity(intent);
		activity.loginLayout.setVisibility(View.GONE);
	}
}
