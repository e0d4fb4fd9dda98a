/*
 * Reacts to a province choice on the address edit screen. The label always shows the chosen
 * province. A nonzero id is stored, saved as the province_id preference, and used to request that
 * province's cities for cityCallBack.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AddressEditActivity;

public final class ProvinceSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final AddressEditActivity activity;

	public ProvinceSelectedListener(AddressEditActivity paramAddressEditActivity) {
		this.activity = paramAddressEditActivity;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		AddressEditActivity.getProvinceLabel(this.activity).setText(
				this.activity.provinces.get(paramInt).toString());
		// An id of 0 only updates the label. The stored province and the cities already loaded
		// stay as they were, so the save check still sees the earlier province.
		if (this.activity.provinces.get(paramInt).id != 0) {
			AddressEditActivity.setSelectedProvince(
							this.activity,
							this.activity.provinces.get(paramInt).id);
			this.activity.mApp.setPreference("province_id", AddressEditActivity.getSelectedProvince(this.activity)
					+ "");
			new Api(this.activity.cityCallBack, this.activity.mApp)
					.get_city(AddressEditActivity.getSelectedProvince(this.activity));
		}
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
