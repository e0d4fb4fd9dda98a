/*
 * Gson type token that captures ArrayList<AdviseType> at runtime so ReasonCallBack can parse a
 * JSON array of cancel reasons.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.AdviseType;

import java.util.ArrayList;

final class CancelReasonTypeToken extends TypeToken<ArrayList<AdviseType>> {
    final ReasonCallBack callBack;

    CancelReasonTypeToken(ReasonCallBack callBack) {
        this.callBack = callBack;
    }
}
