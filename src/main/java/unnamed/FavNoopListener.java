/*
 * Click listener for the login prompt whose onClick is empty, so taps on that view do nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 登录提示-空事件监听器
 */
public final class FavNoopListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavNoopListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
