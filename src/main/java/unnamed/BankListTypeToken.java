/*
 * Subclass of Gson's TypeToken that captures ArrayList<Card> as a generic type. BankListCallBack
 * uses it to parse the bank list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.Card;

import java.util.ArrayList;

final class BankListTypeToken extends TypeToken<ArrayList<Card>> {
    final BankListCallBack callBack;

    BankListTypeToken(BankListCallBack callBack) {
        super();
        this.callBack = callBack;
    }
}
