/*
 * Confirm button of the clear-favorites dialog: it hides the dialog and sends the clear request
 * that matches favType, using the activity's callBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.FavListActivity;

/**
 * 清空收藏提示框-确定按钮事件监听器
 */
public final class FavDeleteListener
		implements
			View.OnClickListener {

	final FavListActivity activity;

	public FavDeleteListener(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.useLayout.setVisibility(View.GONE);
		// Goods and events share del_collect with type 1 or 2, shops use del_supplier_collect, and
		// any other favType sends nothing.
		if (activity.favType == 1) {
			Api api = new Api(activity.callBack, activity.mApp);
			api.del_collect(1); // 删除收藏的商品要传type=1
		} else if (activity.favType == 2) {
			Api api = new Api(activity.callBack, activity.mApp);
			api.del_collect(2); // 删除收藏的活动要传type=2
		} else if (activity.favType == 3) {
			Api api = new Api(activity.callBack, activity.mApp);
			api.del_supplier_collect();// 删除收藏的店铺
		}
	}
}
