/*
 * Runs an event search from the trimmed keyword field. A blank or whitespace-only keyword shows a
 * prompt. Otherwise a TabEventList is built on the result list for that keyword and the soft
 * keyboard is hidden.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.event.SearchActivity;
import com.selmerix.chuanmei.list.TabEventList;

public final class SearchClickListener2 implements View.OnClickListener {
	final SearchActivity activity;

	public SearchClickListener2(SearchActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		String keyword = SearchActivity.getKeywordInput(activity).getText().toString().trim();

		if (TextUtils.isEmpty(keyword)) {
			activity.showMessage("请输入要搜索的活动！");
		} else {
			// Every search replaces activity.tabEventList with a fresh instance rather than
			// reusing the earlier one.
			activity.tabEventList = new TabEventList(SearchActivity.getResultListView(activity), activity, keyword, 0);
			activity.hideSoftInput(SearchActivity.getKeywordInput(activity));
		}
	}
}
