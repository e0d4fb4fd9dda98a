package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.TurnType;

import java.util.ArrayList;

/**
 * Gives Gson the full generic type ArrayList<TurnType> so elements parse typed.
 */
final class TurnTypeToken extends TypeToken<ArrayList<TurnType>> {
    final TurntableRecordCallBack owner;

    TurnTypeToken(TurntableRecordCallBack callBack) {
        this.owner = callBack;
    }
}
