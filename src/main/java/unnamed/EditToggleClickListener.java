package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressListActivity;

public final class EditToggleClickListener implements
		View.OnClickListener {
	final AddressListActivity activity;

	public EditToggleClickListener(AddressListActivity paramAddressListActivity) {
		this.activity = paramAddressListActivity;
	}

	/**
	 * The button label doubles as the state: "编辑" switches the list to edit mode 2, otherwise back
	 * to mode 0.
	 */
	public final void onClick(View paramView) {
		if (AddressListActivity.a(this.activity).getText().toString()
				.equals("编辑")) {
			AddressListActivity.a(this.activity).setText("完成");
			this.activity.a.byType(2);
			return;
		}
		AddressListActivity.a(this.activity).setText("编辑");
		this.activity.a.byType(0);
	}
}
