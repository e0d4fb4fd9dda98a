/*
 * Retry button handler for a failed favourite-event load. It replaces the error tips with a
 * loading layout, then requests the same page and page size again through the list's data
 * callback.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.FavEventList;
import com.selmerix.chuanmei.widget.FLActivity;

final class FavEventRetryListener implements View.OnClickListener {
	final FavEventListCallBack callback;

	FavEventRetryListener(FavEventListCallBack favEventListCallBack) {
		callback = favEventListCallBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) callback.list.mActivity).dismissLoadingLayout();
		((FLActivity) callback.list.mActivity).showLoadingLayout("努力加载中……");
		new Api(callback.list.dataCallBack, FavEventList.getApp(callback.list)).my_activity_collect(callback.list.page,
				callback.list.mPerpage);
	}
}
