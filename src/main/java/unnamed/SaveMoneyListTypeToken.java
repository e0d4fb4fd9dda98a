/*
 * Gson TypeToken capturing ArrayList<TestType>, which SaveMoneyListLoadCallBack uses to parse the
 * JSON array into typed items.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.TestType;

import java.util.ArrayList;

final class SaveMoneyListTypeToken extends TypeToken<ArrayList<TestType>> {
   final SaveMoneyListLoadCallBack owner;

   SaveMoneyListTypeToken(SaveMoneyListLoadCallBack owner) {
      this.owner = owner;
   }
}
