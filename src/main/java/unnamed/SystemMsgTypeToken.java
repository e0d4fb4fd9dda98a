/*
 * Gson TypeToken capturing ArrayList<SysType> for parsing system messages.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.SysType;

import java.util.ArrayList;

final class SystemMsgTypeToken extends TypeToken<ArrayList<SysType>> {
   final SystemMsgLoadCallBack owner;

   SystemMsgTypeToken(SystemMsgLoadCallBack owner) {
      this.owner = owner;
   }
}
