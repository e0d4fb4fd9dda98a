/*
 * Retry button for a failed shop-category load, created by GoodsCallBack. It replaces the loading
 * layout and re-requests the categories for the goods tab's categoryCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class GoodsRetryClickListener implements View.OnClickListener {

	final GoodsCallBack goodsListCallBack;

	GoodsRetryClickListener(final GoodsCallBack callBack) {
		goodsListCallBack = callBack;
	}

	public final void onClick(final View view) {
		goodsListCallBack.activity.dismissLoadingLayout();
		goodsListCallBack.activity.showLoadingLayout("努力加载……");
		new Api(goodsListCallBack.activity.categoryCallBack, goodsListCallBack.activity.mApp)
		.shop_category_lists();
	}
}
