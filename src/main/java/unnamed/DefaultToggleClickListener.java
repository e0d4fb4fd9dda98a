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
	 * Toggles the default flag: the selected state and the value passed to setPendingType(activity, int) stay
	 * in step, 1 for selected, 0 otherwise.
	 */
	public final void onClick(View paramView) {
		if (!AddressEditActivity.getDefaultButton(this.activity).isSelected()) {
			AddressEditActivity.getDefaultButton(this.activity).setSelected(true);
			AddressEditActivity.setPendingType(this.activity, 1);
			AddressEditActivity.getPendingType(this.activity);
			return;
		}
		AddressEditActivity.getDefaultButton(this.activity).setSelected(false);
		AddressEditActivity.setPendingType(this.activity, 0);
		AddressEditActivity.getPendingType(this.activity);
	}
}
