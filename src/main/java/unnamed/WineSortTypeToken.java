/*
 * Captures ArrayList<ShopSortType> as a Gson type token; the subclass keeps the generic argument
 * that erasure would otherwise drop.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.ShopSortType;

import java.util.ArrayList;

final class WineSortTypeToken extends TypeToken<ArrayList<ShopSortType>>
{
  final WineListActivityCallBack callBack;

  WineSortTypeToken(WineListActivityCallBack callBack)
  {
    this.callBack = callBack;
  }
}
