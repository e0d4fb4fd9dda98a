/*
 * Receiver bound to the address list activity; on the address-change action it reloads that
 * activity's list from page 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.user.AddressListActivity;

/**
 * 收货地址变更接收器：地址新增、修改后刷新地址列表
 */
public final class AddressListReceiver extends BroadcastReceiver {

	final AddressListActivity activity;

	public AddressListReceiver(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.selmerix.user.address")) {
			// refreshStart resets to page 1, and setFinish then rebuilds every row.
			activity.addressList.refreshStart();
		}
	}
}
