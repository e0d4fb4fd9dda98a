/*
 * Home action on the login prompt: it asks the parent MainActivity to show its home tab, then
 * hides the prompt.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.MainActivity;
import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 登录提示-回到首页 点击事件监听器
 */
public final class FavHomeListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavHomeListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		((MainActivity) activity.getParent()).setHome();
		activity.loginLayout.setVisibility(View.GONE);
	}
}
