/*
 * Handles a selection on its spinner. It sets the city label from the activity's cities list at
 * that position and, for an entry with a non-zero id, stores that city id and requests its areas.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AddressEditActivity;

public final class AddressEditProvinceSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

	final AddressEditActivity activity;
	
	public AddressEditProvinceSelectedListener(AddressEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
		AddressEditActivity.getCityLabel(this.activity).setText(this.activity.cities.get(position).toString());

		// An entry with id 0 updates only the label, so the stored city stays unchanged and no
		// area request is sent.
		if (this.activity.cities.get(position).id != 0) {
			
			AddressEditActivity.setSelectedCity(this.activity, this.activity.cities.get(position).id);
			
			// The area reply goes to areaCallBack.
			new Api(this.activity.areaCallBack, this.activity.mApp).get_area(AddressEditActivity.getSelectedCity(this.activity));
		}

	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

		
	}

}
