/*
 * Gson type token that captures ArrayList<BalanceType>, so BalanceListCallBack can parse the
 * server array into typed records.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.BalanceType;

import java.util.ArrayList;

final class BalanceListTypeToken extends TypeToken<ArrayList<BalanceType>> {
	final BalanceListCallBack callBack;	

	BalanceListTypeToken(BalanceListCallBack callBack) {		
		super();		
		this.callBack = callBack;
	}
}
