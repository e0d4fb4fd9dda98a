/*
 * Retry button handler for a failed favourite-shop load. It swaps the error tips for a loading
 * layout and re-requests the same page and page size through the list's data callback.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.FavShopList;
import com.selmerix.chuanmei.widget.FLActivity;

final class FavShopRetryListener implements View.OnClickListener {
	final FavShopListCallBack callback;

	FavShopRetryListener(FavShopListCallBack favShopListCallBack) {
		callback = favShopListCallBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) callback.list.mActivity).dismissLoadingLayout();
		((FLActivity) callback.list.mActivity).showLoadingLayout("努力加载中...");
		new Api(callback.list.dataCallBack, FavShopList.getApp(callback.list)).my_supplier_collect(callback.list.page,
				callback.list.mPerpage);
	}
}
