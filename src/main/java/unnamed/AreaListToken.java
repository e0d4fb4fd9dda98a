/*
 * Captures the ArrayList<AreaType> generic type so AreaCallBack can have Gson parse the area list
 * into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.AreaType;

import java.util.ArrayList;

final class AreaListToken extends TypeToken<ArrayList<AreaType>>
{
  final AreaCallBack owner;

  AreaListToken(AreaCallBack paramAddressEditActivity)
  {
    super();
    this.owner = paramAddressEditActivity;
  }
}
