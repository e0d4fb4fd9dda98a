/*
 * Retry button handler for a failed favourite-goods load. It replaces the error tips with a
 * loading layout, then requests the same page and page size again through the list's data
 * callback.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;

final class FavGoodsRetryListener implements View.OnClickListener {
	final FavGoodsListCallBack callback;

	FavGoodsRetryListener(FavGoodsListCallBack favGoodsListCallBack) {
		callback = favGoodsListCallBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) callback.list.mActivity).dismissLoadingLayout();
		((FLActivity) callback.list.mActivity).showLoadingLayout("努力加载中……");
		new Api(callback.list.dataCallBack, FavGoodsList.getApp(callback.list)).my_shop_collect(callback.list.page,
				callback.list.mPerpage);
	}
}
