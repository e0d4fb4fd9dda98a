/*
 * Click handler that calls finish on its SearchActivity, closing the search screen whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.SearchActivity;

public final class SearchCloseListener implements View.OnClickListener {
	final SearchActivity activity;

	/**
	 * 关闭搜索
	 **/
	public SearchCloseListener(SearchActivity searchactivity) {
		activity = searchactivity;
	}

	public final void onClick(View v) {
		activity.finish();
		return;
	}
}
