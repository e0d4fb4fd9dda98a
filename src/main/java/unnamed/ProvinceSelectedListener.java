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

	/**
	 * Shows the chosen province and, unless it is the id 0 placeholder, stores its id, saves it as
	 * a preference and fetches its cities.
	 */
	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		AddressEditActivity.j(this.activity).setText(
				this.activity.a.get(paramInt).toString());
		if (this.activity.a.get(paramInt).id != 0) {
			AddressEditActivity
					.b(
							this.activity,
							this.activity.a.get(paramInt).id);
			this.activity.mApp.setPreference("province_id", AddressEditActivity.o(this.activity)
					+ "");
			new Api(this.activity.q, this.activity.mApp)
					.get_city(AddressEditActivity.o(this.activity));
		}
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
