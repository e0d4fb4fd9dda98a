/*
 * Retry button for a failed event-category load; EventCallBack creates it, and it reaches the tab
 * through that callback's activity field.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class EventRetryClickListener implements View.OnClickListener {

	final EventCallBack eventListCallBack;

	EventRetryClickListener(final EventCallBack callBack) {
		eventListCallBack = callBack;
	}

	public final void onClick(final View view) {
		// The dismiss comes first, so the retry starts with no loading layout before the new one
		// is shown.
		eventListCallBack.activity.dismissLoadingLayout();
		eventListCallBack.activity.showLoadingLayout("努力加载……");
		new Api(eventListCallBack.activity.categoryCallBack, eventListCallBack.activity.mApp)
				.event_category_lists();
	}
}
