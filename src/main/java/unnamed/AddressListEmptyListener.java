/*
 * Click handler whose onClick has an empty body, so any click on a view that holds it has no
 * effect.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.AddressList;

/**
 * 空点击，不做处理
 * @Description: AddressList类的Listener
 * @File: AddressListEmptyListener.java
 * @Package unnamed
 */
public final class AddressListEmptyListener implements View.OnClickListener {
	final AddressList list;
	
	public AddressListEmptyListener(AddressList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
		
	}
}
