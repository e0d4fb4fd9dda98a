/*
 * Opens the clear-favorites dialog, first setting its title and message for the current tab from
 * favType.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 顶部-清空收藏 点击事件监听器
 */
public final class FavClearDialogListener implements View.OnClickListener {

	final FavListActivity activity;

	public FavClearDialogListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.favType == 1) {
			activity.titleView.setText("清空收藏的商品");
			activity.messageView.setText("确认要清空收藏的商品么？");
		} else if (activity.favType == 2) {
			activity.titleView.setText("清空收藏的活动");
			activity.messageView.setText("确认要清空收藏的活动么？");
		} else if (activity.favType == 3) {
			activity.titleView.setText("清空收藏的店铺");
			activity.messageView.setText("确认要清空收藏的店铺么？");
		}
		// With a favType other than 1, 2 or 3 the dialog still opens, keeping whatever text it
		// last had.
		activity.useLayout.setVisibility(View.VISIBLE); // 显示提示框
	}
}
