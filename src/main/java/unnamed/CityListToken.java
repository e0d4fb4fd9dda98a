/*
 * Captures the ArrayList<CityType> generic type so ProvinceCallBack can have Gson parse the city
 * list into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.CityType;

import java.util.ArrayList;

final class  CityListToken  extends TypeToken<ArrayList<CityType>> {
	 final  ProvinceCallBack owner;

	  CityListToken( ProvinceCallBack paramAddressEditActivity) {
		super();
		this.owner = paramAddressEditActivity;
	}
}
