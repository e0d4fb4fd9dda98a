/*
 * Retry button handler for the package list: swaps any loading layout for a fresh one, then
 * repeats gift_category_list using the owning callback's activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

/**
 * PakeageList点击重试
 */
final class PakeageRetryListener implements View.OnClickListener {
	final PakeageListCallBack owner;
	PakeageRetryListener(PakeageListCallBack pakeagelistcallback1) {
		owner = pakeagelistcallback1;
	}
	public final void onClick(View v) {
		owner.activity.dismissLoadingLayout();
		owner.activity.showLoadingLayout("努力加载……");
		(new Api(owner.activity.apiCallBack, owner.activity.mApp)).gift_category_list();
	}
}
