/*
 * Retry action for the address list. It swaps any loading layout for a fresh one and resends
 * address_lists for the list's current page and page size.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.AddressList;
import com.selmerix.chuanmei.widget.FLActivity;

final class AddressListRetryListener implements View.OnClickListener {
	final AddressListCallBack callBack;	

	AddressListRetryListener(AddressListCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) callBack.list.mActivity).dismissLoadingLayout();
		((FLActivity) callBack.list.mActivity).showLoadingLayout("努力加载中……");
		// The reply goes to list.apiCallBack, not to the callBack field held here.
		Api api = new Api(callBack.list.apiCallBack, AddressList.getApp(callBack.list));
		api.address_lists(callBack.list.page, callBack.list.mPerpage);
	}
}
