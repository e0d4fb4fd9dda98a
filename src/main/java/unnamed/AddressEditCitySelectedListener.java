/*
 * When an item is chosen, sets the area label from the activity's areas list at that position, and
 * records the chosen area id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.user.AddressEditActivity;

public final class AddressEditCitySelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

	final AddressEditActivity activity;
	
	public AddressEditCitySelectedListener(AddressEditActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
		AddressEditActivity.getAreaLabel(this.activity).setText(this.activity.areas.get(position).toString());

		// An entry with id 0 changes only the label; the previously stored area id is kept.
		if (this.activity.areas.get(position).id != 0) {
			
			AddressEditActivity.setSelectedArea(this.activity, this.activity.areas.get(position).id);
		}

	}

	/**
	 * Clearing the selection changes nothing.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
