package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressListActivity;

/**
 * Hides the delete bar, dismissing the delete confirmation without acting.
 */
public final class HideDialogClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	public HideDialogClickListener(AddressListActivity paramAddressListActivity) {
		this.activity = paramAddressListActivity;
	}

	public final void onClick(View paramView) {
		this.activity.deleteBar.setVisibility(View.GONE);
	}
}
