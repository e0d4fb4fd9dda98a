package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.AddressType;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList<AddressType> element type available to Gson at runtime.
 * Anonymous-style holder whose only job is capturing ArrayList<AddressType> for Gson.
 */
final class AddressListTypeToken extends TypeToken<ArrayList<AddressType>> {
    final Object callBack;

    AddressListTypeToken(AddressCallBack callBack) {
        this.callBack = callBack;
    }

	AddressListTypeToken(AddressListCallBack callBack) {		
		super();		
		this.callBack = callBack;
	}
}
