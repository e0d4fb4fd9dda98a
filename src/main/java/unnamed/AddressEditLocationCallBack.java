/*
 * Handles the location reply for the address editor. It parses the reply into LocationType and, if
 * that yields an object, requests the province list; the province callback then matches provinces
 * against this location.
 */
package unnamed;

import com.google.gson.Gson;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.LocationType;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.zalritor.api.CallBack;

public final class AddressEditLocationCallBack extends CallBack {

	final AddressEditActivity activity;
	
	public AddressEditLocationCallBack(AddressEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String rs) {
		Gson gson = new Gson();

		// Any exception, including a parse error, is swallowed, so the province request is simply
		// not made.
		try {
			
			this.activity.location = gson.fromJson(rs, LocationType.class);
			
			if(this.activity.location != null)
			{
				new Api(this.activity.provinceCallBack, this.activity.mApp).get_province();
			}
			
		} catch (Exception e) {
		}
	}
	
	@Override
	public final void onFailure(String rs){
		super.onFailure(rs);
	}

}
