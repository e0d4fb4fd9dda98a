/*
 * Gson TypeToken capturing ArrayList<CartType>, used by TabCartLoadCallBack to parse cart items.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.CartType;

import java.util.ArrayList;

final class TabCartTypeToken extends TypeToken<ArrayList<CartType>> {
   final TabCartLoadCallBack owner;

   TabCartTypeToken(TabCartLoadCallBack owner) {
      this.owner = owner;
   }
}
