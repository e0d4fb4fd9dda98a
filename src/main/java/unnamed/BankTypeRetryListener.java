/*
 * Retry action for a failed bank list load: it resets the loading layer and calls Api.bankList
 * again with the activity's callBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

/**
 * 重试事件监听器
 */
final class BankTypeRetryListener implements View.OnClickListener {

	final BankTypeLoadCallBack owner;

	BankTypeRetryListener(BankTypeLoadCallBack callBack) {
		this.owner = callBack;
	}

	@Override
	public final void onClick(View view) {
		owner.activity.dismissLoadingLayout();
		owner.activity.showLoadingLayout("努力加载中...");

		// 调用Api
		Api api = new Api(owner.activity.callBack, owner.activity.mApp);
		api.bankList();
	}
}
