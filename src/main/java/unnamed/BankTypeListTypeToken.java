/*
 * Gson type token giving BankTypeLoadCallBack the generic ArrayList<BankType> type for parsing the
 * bank list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.BankType;

import java.util.ArrayList;

final class BankTypeListTypeToken extends TypeToken<ArrayList<BankType>> { BankTypeListTypeToken(BankTypeLoadCallBack callBack) {
	super();
}}
