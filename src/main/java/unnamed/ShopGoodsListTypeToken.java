/*
 * Gson TypeToken capturing ArrayList<GoodsListType> for parsing a ShopGoodsList reply into typed
 * goods.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.ArrayList;

final class ShopGoodsListTypeToken extends TypeToken<ArrayList<GoodsListType>> {
   final ShopGoodsListLoadCallBack owner;

   ShopGoodsListTypeToken(ShopGoodsListLoadCallBack owner) {
      this.owner = owner;
   }
}
