package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.AddressType;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList<AddressType> element type available to Gson at runtime.
 */
final class AddressListTypeToken extends TypeToken<ArrayList<AddressType>> {
    final AddressCallBack callBack;

    AddressListTypeToken(AddressCallBack callBack) {
        this.callBack = callBack;
    }
}
