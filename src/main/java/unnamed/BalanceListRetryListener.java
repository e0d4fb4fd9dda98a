/*
 * Retry action for the balance list. It replaces the loading layout with a fresh one and resends
 * money_record for the list's current page and page size, and list.callBack gets the reply.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.BalanceList;
import com.selmerix.chuanmei.widget.FLActivity;

final class BalanceListRetryListener implements View.OnClickListener {
	final BalanceListCallBack callBack;	

	BalanceListRetryListener(BalanceListCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) callBack.list.mActivity).dismissLoadingLayout();
		((FLActivity) callBack.list.mActivity).showLoadingLayout("努力加载中……");
		Api api = new Api(callBack.list.callBack, BalanceList.getApp(callBack.list));
		api.money_record(callBack.list.page, callBack.list.mPerpage);
	}
}
