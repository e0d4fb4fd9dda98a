/*
 * Opens the address editor from an address list screen. A click starts AddressEditActivity from
 * the list's activity with the extra "type" set to 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.AddressList;
import com.selmerix.chuanmei.user.AddressEditActivity;

/**
 * 新增功能
 * @Description: AddressList类的Listener
 * @File: AddressListAddClickListener.java
 * @Package unnamed
 */
public final class AddressListAddClickListener implements View.OnClickListener {
	final AddressList list;
	
	public AddressListAddClickListener(AddressList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent= new Intent(list.mActivity,AddressEditActivity.class);
		// Type 1 opens the editor empty, while the item click listener sends 2 along with an
		// existing address.
		intent.putExtra("type", 1);
		list.mActivity.startActivity(intent);
	}
}
