/*
 * Toggles the address list between normal and edit display, using the type button's own text as
 * the state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressListActivity;

public final class EditToggleClickListener implements
		View.OnClickListener {
	final AddressListActivity activity;

	public EditToggleClickListener(AddressListActivity paramAddressListActivity) {
		this.activity = paramAddressListActivity;
	}

	public final void onClick(View paramView) {
		// Text "编辑" (Edit) switches the list to mode 2 and relabels the button "完成" (Done); any
		// other text returns the list to mode 0.
		if (AddressListActivity.getTypeButton(this.activity).getText().toString()
				.equals("编辑")) {
			AddressListActivity.getTypeButton(this.activity).setText("完成");
			this.activity.addressList.byType(2);
			return;
		}
		AddressListActivity.getTypeButton(this.activity).setText("编辑");
		this.activity.addressList.byType(0);
	}
}
