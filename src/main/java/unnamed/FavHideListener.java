/*
 * Cancel button of the clear-favorites dialog; it only hides the dialog and sends no request.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 清空收藏提示框-取消按钮事件监听器
 */
public final class FavHideListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavHideListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.useLayout.setVisibility(View.GONE);
	}
}
