package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class ProvinceRetryClickListener implements View.OnClickListener {
	final AddressEditProvinceCallBack owner;

	ProvinceRetryClickListener(AddressEditProvinceCallBack paramAddressEditActivity) {
		this.owner = paramAddressEditActivity;
	}

	/**
	 * Re-issues the province request; the result goes to the callback held in the activity's
	 * provinceCallBack field.
	 */
	public final void onClick(View paramView) {
		new Api(this.owner.activity.provinceCallBack, this.owner.activity.mApp).get_province();
	}
}
