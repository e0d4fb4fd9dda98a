/*
 * Gson type token that captures ArrayList<TixianType> at runtime so WithdrawListCallBack can parse
 * a JSON array of withdrawal records.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.TixianType;

import java.util.ArrayList;

final class WithdrawTypeToken extends TypeToken<ArrayList<TixianType>> {
    final WithdrawListCallBack callBack;

    WithdrawTypeToken(WithdrawListCallBack callBack) {
        this.callBack = callBack;
    }
}
