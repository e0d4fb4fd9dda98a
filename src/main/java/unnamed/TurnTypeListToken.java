/*
 * Gson TypeToken subclass for ArrayList<TurnType>; being a subclass keeps the generic argument,
 * which erasure would otherwise drop, so TurntableListCallBack can get the list type at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.TurnType;

import java.util.ArrayList;

final class TurnTypeListToken extends TypeToken<ArrayList<TurnType>> {
    final TurntableListCallBack	outer;

    TurnTypeListToken(TurntableListCallBack turntablelistcallback) {
        super();
        outer = turntablelistcallback;
    }
}
