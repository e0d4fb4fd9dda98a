/*
 * Click listener that keeps a reference to an AddressListActivity but does nothing when its view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressListActivity;

public final class NoOpClickListener3 implements View.OnClickListener {
	final AddressListActivity activity;

	public NoOpClickListener3(AddressListActivity paramAddressListActivity) {
		this.activity = paramAddressListActivity;
	}

	public final void onClick(View paramView) {
	}
}
