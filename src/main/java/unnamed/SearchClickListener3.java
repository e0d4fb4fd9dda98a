/*
 * Click listener for the goods search screen. It reads the keyword field, rejects blank input,
 * builds a new TabGoodsList bound to the screen's list view for that keyword, shows the results,
 * and hides the keyboard. All views are reached through static getters on the activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.list.TabGoodsList;

public final class SearchClickListener3 implements View.OnClickListener {
	public SearchClickListener3(GoodsSearchActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * A trimmed query is required. Blank or whitespace-only input shows a prompt and starts no
	 * search.
	 */
	public final void onClick(View paramView) {
		// The keyword is trimmed before the empty check. Input like "  " counts as empty, and the
		// trimmed text is what is searched.
		String str = GoodsSearchActivity.getKeywordInput(this.activity)
				.getText().toString().trim();
		if (TextUtils.isEmpty(str)) {
			this.activity.showMessage("请输入要搜索的商品！");
			return;
		}
		// Replacing goodsList drops the previous results. The last argument is 0 here, while
		// category search passes the text twice.
		activity.goodsList = new TabGoodsList(GoodsSearchActivity.getListView(this.activity), this.activity, str, 0);
		// The content layout is shown and the loading layout hidden right away. Neither waits for
		// the list to finish loading.
		GoodsSearchActivity.getContentLayout(this.activity).setVisibility(View.VISIBLE);
		GoodsSearchActivity.getLoadingLayout(this.activity).setVisibility(View.GONE);
		// The keyboard is closed last, after the results view is visible.
		this.activity.hideSoftInput(GoodsSearchActivity.getKeywordInput(activity));
	}

	final GoodsSearchActivity activity;
}
