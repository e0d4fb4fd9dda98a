package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.list.ShopGoodsList;
import com.selmerix.chuanmei.shop.SearchActivity;

/**
 * 搜索按钮
 */
public final class SearchClickListener implements View.OnClickListener {
	final SearchActivity activity;

	public SearchClickListener(SearchActivity searchactivity) {
		activity = searchactivity;
	}

	/**
	 * The keywords are trimmed, so input made only of spaces counts as empty.
	 */
	public final void onClick(View v) {
		String keywords = SearchActivity.getSearchInput(activity).getText()
				.toString().trim();
		if (TextUtils.isEmpty(keywords)) {
			activity.showMessage("请输入要搜索的商品！");
		} else {
			// Search uses list type 4 with the current searchId.
			activity.goodsList = new ShopGoodsList(SearchActivity
					.getListView(activity), activity, keywords, activity.searchId, 4);
			// The values 0 and 8 are View.VISIBLE and View.GONE. The results are shown, the search
			// header is hidden, and the keyboard is then closed.
			SearchActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
			SearchActivity.getHeaderLayout(activity).setVisibility(View.GONE);
			activity.hideSoftInput(SearchActivity.getSearchInput(activity));
		}
	}
}
