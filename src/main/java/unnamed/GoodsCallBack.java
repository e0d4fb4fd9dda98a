/*
 * Callback for the shop category request on the goods tab. It sets up the sort buttons, enables
 * search, removes the loading layer and creates the goods list. On failure it shows a retry tip.
 */
package unnamed;

import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.tab.TabGoodsActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

/**
 * Handles the shop category response, re-enables search, then creates the goods list, in mode 1
 * when pendingSortId is non-zero.
 */
public final class GoodsCallBack extends CallBack {

	final TabGoodsActivity activity;

	public GoodsCallBack(final TabGoodsActivity tabGoodsActivity) {
		activity = tabGoodsActivity;
	}

	public final void onSuccess(final String response) {
		// Runs before the list is created because the rebuild branch uses the selectedSortId it
		// sets.
		TabGoodsActivity.setupSortButtons(activity, response);
		// Search stays disabled until the categories arrive.
		TabGoodsActivity.getSearchButton(activity).setEnabled(true);
		activity.dismissLoadingLayout();
		// With pendingSortId 0, an existing list is reused; otherwise the list is always rebuilt for
		// the category that setupSortButtons selected.
		if (activity.pendingSortId == 0) {
			if (activity.goodsList == null) {
				activity.goodsList = new TabGoodsList(TabGoodsActivity.getListView(activity),
						activity);
			}
		} else {
			activity.goodsList = new TabGoodsList(TabGoodsActivity.getListView(activity),
					activity, activity.selectedSortId);
		}
	}

	/**
	 * On failure, shows a retry tip whose button repeats the shop category request.
	 */
	public final void onFailure(final String failureMessage) {
		// The inherited onFailure does nothing, so the retry tip is the whole reaction.
		super.onFailure(failureMessage);
		((FLActivity) activity.mActivity).showTipsLayout(
				"连接失败",
				"请检查您的网络是否可用",
				"重试",
				new GoodsRetryClickListener(this));
	}
}
