/*
 * Click listener for the favorites empty prompt; its onClick is empty, so taps do nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 空提示框点击事件监听器
 */
public final class FavEmptyClickListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavEmptyClickListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
