package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AddressEditActivity;

public final class DefaultToggleClickListener implements
		View.OnClickListener {
	final AddressEditActivity activity;

	public DefaultToggleClickListener(
			AddressEditActivity paramAddressEditActivity) {
		this.activity = paramAddressEditActivity;
	}

	/**
	 * Toggles the default flag: the selected state and the value passed to a(activity, int) stay
	 * in step, 1 for selected, 0 otherwise.
	 */
	public final void onClick(View paramView) {
		if (!AddressEditActivity.g(this.activity).isSelected()) {
			AddressEditActivity.g(this.activity).setSelected(true);
			AddressEditActivity.a(this.activity, 1);
			AddressEditActivity.h(this.activity);
			return;
		}
		AddressEditActivity.g(this.activity).setSelected(false);
		AddressEditActivity.a(this.activity, 0);
		AddressEditActivity.h(this.activity);
	}
}
