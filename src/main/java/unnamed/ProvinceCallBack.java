/*
 * Fills the city spinner on the address edit screen from the server's city list and resets the
 * area spinner to the shared adapter. A placeholder with id 0 is put first. In edit mode (2), the
 * city whose name matches the saved address is selected; in modes 1 and 3, the city whose id
 * equals location.city_id is selected. Either kind of match also requests that city's areas, and
 * the reply goes to areaCallBack.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.CityType;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ProvinceCallBack extends CallBack {
	final AddressEditActivity activity;

	public ProvinceCallBack(AddressEditActivity paramAddressEditActivity) {
		this.activity = paramAddressEditActivity;
	}

	public final void onSuccess(String paramString) {
		Gson localGson = new Gson();
		Type localType = new CityListToken(this).getType();
		try {
			activity.cities = ((ArrayList) localGson.fromJson(paramString, localType));
			CityType localCityType = new CityType();
			localCityType.id = 0;
			localCityType.name = "--请选择城市--";
			activity.cities.add(0, localCityType);
			if (this.activity.cities.size() > 0) {
				ArrayAdapter localArrayAdapter = new ArrayAdapter(
						this.activity.mActivity, 2130903188, this.activity.cities);
				AddressEditActivity.getCitySpinner(this.activity).setAdapter(
						localArrayAdapter);
				// The area spinner is reset here, so areas from an earlier city are not left
				// showing while the new area request is pending.
				AddressEditActivity.getAreaSpinner(this.activity)
						.setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
				if (this.activity.mode == 2) {
					for (int i = 0;; i++) {
						if (i >= this.activity.cities.size())
							return;
						if (AddressEditActivity.getAddressType(this.activity).city
								.equals(this.activity.cities.get(i).name)) {
							AddressEditActivity.getCitySpinner(this.activity)
									.setSelection(i, true);
							// Spinner position i and cities.get(i) line up because the adapter was
							// built on this same list, with the placeholder at index 0.
							new Api(this.activity.areaCallBack, this.activity.mApp)
									.get_area(this.activity.cities
											.get(i).id);
						}
					}
				}
				// The mode 2 loop always ends in return, so this block runs only for other modes;
				// a null location skips every match.
				if ((this.activity.mode == 1) || (this.activity.mode == 3)) {
					for (int j = 0;; j++) {
						if (j >= this.activity.cities.size())
							return;
						if ((this.activity.location != null)
								&& (this.activity.location.city_id == this.activity.cities
										.get(j).id)) {
							AddressEditActivity.getCitySpinner(this.activity)
									.setSelection(j, true);
							new Api(this.activity.areaCallBack, this.activity.mApp)
									.get_area(this.activity.cities
											.get(j).id);
						}
					}
				}
			} else {
				AddressEditActivity.getProvinceSpinner(this.activity).setAdapter(
						AddressEditActivity.getSpinnerAdapter(this.activity));
				AddressEditActivity.getCitySpinner(this.activity).setAdapter(
						AddressEditActivity.getSpinnerAdapter(this.activity));
				AddressEditActivity.getAreaSpinner(this.activity).setAdapter(
						AddressEditActivity.getSpinnerAdapter(this.activity));
			}
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
	}
}
