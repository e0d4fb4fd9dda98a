/*
 * Gson TypeToken that captures ArrayList<ReplyType> so ReplyListLoadCallBack can parse replies
 * into typed items.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ReplyType;

import java.util.ArrayList;

final class ReplyListTypeToken extends TypeToken<ArrayList<ReplyType>> {
   final ReplyListLoadCallBack owner;

   ReplyListTypeToken(ReplyListLoadCallBack owner) {
      this.owner = owner;
   }
}
