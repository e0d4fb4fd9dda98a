/*
 * Handles the reply after an address is chosen. On success it broadcasts an address-selected
 * action, or an award variant when listType is 3, then refreshes the list and closes the activity.
 * Failure only shows the message.
 */
package unnamed;

import android.content.Intent;

import com.selmerix.chuanmei.list.AddressList;
import com.zalritor.api.CallBack;

/**
 * 接口回调方法
 * @Description: AddressList类的CallBack
 * @File: AddressListSelectCallBack.java
 * @Package unnamed
 */
public final class AddressListSelectCallBack extends CallBack {
	
	final AddressList list;
	
	public AddressListSelectCallBack(AddressList list) {
		super();
		this.list = list;
	}
	
	@Override
	public final void onSuccess(String _result) {
		Intent intent=new Intent();
		if (list.listType==3) {
			intent.setAction("com.selmerix.select.address.award");
		}else {
			intent.setAction("com.selmerix.select.address");
		}	
		list.mActivity.sendBroadcast(intent);
		list.refreshStart();
		list.mActivity.finish();
	}
	
	@Override
	public final void onFailure(String msg_error) {
		super.onFailure(msg_error);
		list.showMessage(msg_error);
	}
	
}
