/*
 * Fills the area spinner on the address edit screen from the server's area list. The reply is
 * parsed into the activity's areas, a placeholder with id 0 is put at index 0, and the list is
 * bound to the area spinner. In edit mode (2), the entry whose name matches the saved address's
 * area is then selected.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.AreaType;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AreaCallBack extends CallBack
{
  final AddressEditActivity activity;

  public AreaCallBack(AddressEditActivity paramAddressEditActivity)
  {
    this.activity = paramAddressEditActivity;
  }

  public final void onSuccess(String paramString)
  {
    Gson localGson = new Gson();
    Type localType = new AreaListToken(this).getType();
    try
    {
      activity.areas = ((ArrayList)localGson.fromJson(paramString, localType));
      AreaType localAreaType = new AreaType();
      // Id 0 stands for no area chosen, the same value SaveAddressClickListener refuses to save
      // with.
      localAreaType.id = 0;
      localAreaType.name = "--请选择区域--";
      // Inserting at index 0 shifts every server entry by one, so spinner positions equal list
      // indexes with the placeholder first.
      activity.areas.add(0, localAreaType);
      if (this.activity.areas.size() > 0)
      {
        ArrayAdapter localArrayAdapter = new ArrayAdapter(this.activity.mActivity, 2130903188, this.activity.areas);
        AddressEditActivity.getAreaSpinner(this.activity).setAdapter(localArrayAdapter);
        if (this.activity.mode == 2)
        {
          // Areas are matched by name against the saved address's area. The loop scans every
          // entry, selecting each match, and returns once it passes the end.
          for (int i = 0; ; i++)
          {
            if (i >= this.activity.areas.size())
              return;
            if (AddressEditActivity.getAddressType(this.activity).area.equals(this.activity.areas.get(i).name))
              AddressEditActivity.getAreaSpinner(this.activity).setSelection(i, true);
          }
        }
      }
      else
      {
        AddressEditActivity.getProvinceSpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
        AddressEditActivity.getCitySpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
        AddressEditActivity.getAreaSpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
      }
    }
    catch (JsonSyntaxException ex)
    {
      // A malformed reply leaves the spinner with whatever adapter it already had.
      ex.printStackTrace();
    }
  }
}
