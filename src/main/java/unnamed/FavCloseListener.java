/*
 * Back control for the favorites page; it closes the page by finishing the activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 收藏列表顶部导航-返回事件监听器
 */
public final class FavCloseListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavCloseListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
