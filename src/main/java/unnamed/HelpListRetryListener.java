/*
 * Retries the help list request from the failure tip by resetting the loading layout and issuing
 * get_help_lists again.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.HelpList;
import com.selmerix.chuanmei.widget.FLActivity;

final class HelpListRetryListener implements View.OnClickListener {
	final HelpListCallBack owner;

	HelpListRetryListener(HelpListCallBack callBack) {
		this.owner = callBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) this.owner.helpList.mActivity).dismissLoadingLayout();
		((FLActivity) this.owner.helpList.mActivity).showLoadingLayout("努力加载中...");
		// A fresh Api is built on each retry from the list's own callback and its app.
		new Api(this.owner.helpList.callBack,
				HelpList.getApp(this.owner.helpList)).get_help_lists();
	}
}
