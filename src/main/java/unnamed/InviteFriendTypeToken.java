/*
 * Gson TypeToken subclass fixing the generic type ArrayList<TurnType> so invite responses parse
 * into typed lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.TurnType;

import java.util.ArrayList;

final class InviteFriendTypeToken  extends TypeToken<ArrayList<TurnType>> {
    final InviteFriendCallBack owner;

    InviteFriendTypeToken(InviteFriendCallBack callBack) {
        this.owner = callBack;
    }
}
