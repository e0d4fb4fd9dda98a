/*
 * Retries the user info request after a failure. The loading layout is reset and shown again, and
 * the result goes to the activity's userInfoCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class BalanceRetryClickListener implements View.OnClickListener {
	final BalanceCallBack callBack;

	BalanceRetryClickListener(BalanceCallBack paramBalanceActivity1) {
		this.callBack = paramBalanceActivity1;
	}

	public final void onClick(View paramView) {
		this.callBack.activity.dismissLoadingLayout();
		this.callBack.activity.showLoadingLayout("努力加载中...");
		new Api(this.callBack.activity.userInfoCallBack, this.callBack.activity.mApp)
				.get_userInfo();
	}
}
