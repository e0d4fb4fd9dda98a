/*
 * Captures the ArrayList<ProvinceType> generic type so AddressEditProvinceCallBack can have Gson
 * parse the province list into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ProvinceType;

import java.util.ArrayList;

final class ProvinceListToken extends TypeToken<ArrayList<ProvinceType>> {
	final AddressEditProvinceCallBack owner;

	ProvinceListToken(AddressEditProvinceCallBack paramAddressEditActivity) {
		super();
		this.owner = paramAddressEditActivity;
	}
}
