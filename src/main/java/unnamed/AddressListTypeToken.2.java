package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.AddressType;

import java.util.ArrayList;

/**
 * Anonymous-style holder whose only job is capturing ArrayList<AddressType> for Gson.
 */
final class AddressListTypeToken extends TypeToken<ArrayList<AddressType>> {
	final AddressListCallBack callBack;	

	AddressListTypeToken(AddressListCallBack callBack) {		
		super();		
		this.callBack = callBack;
	}
}
