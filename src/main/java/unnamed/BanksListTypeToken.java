/*
 * Gson type token that captures ArrayList<Card>, so BanksListCallBack can parse the server array
 * into typed cards.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.Card;

import java.util.ArrayList;

final class BanksListTypeToken extends TypeToken<ArrayList<Card>> {
	final BanksListCallBack callBack;	

	BanksListTypeToken(BanksListCallBack callBack) {		
		super();		
		this.callBack = callBack;
	}
}
