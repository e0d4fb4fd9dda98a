package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.AreaType;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fills the area spinner from the server's list and, in mode 2, selects the area whose name equals
 * the stored one.
 */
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
      activity.c = ((ArrayList)localGson.fromJson(paramString, localType));
      AreaType localAreaType = new AreaType();
      localAreaType.id = 0;
      // Placeholder with id 0 at index 0 means no area chosen; save rejects an area id of 0.
      localAreaType.name = "--请选择区域--";
      activity.c.add(0, localAreaType);
      // Always true after the placeholder insert, so the reset branch is not reached.
      if (this.activity.c.size() > 0)
      {
        ArrayAdapter localArrayAdapter = new ArrayAdapter(this.activity.mActivity, 2130903188, this.activity.c);
        AddressEditActivity.d(this.activity).setAdapter(localArrayAdapter);
        if (this.activity.e == 2)
        {
          for (int i = 0; ; i++)
          {
            if (i >= this.activity.c.size())
              return;
            if (AddressEditActivity.e(this.activity).area.equals(this.activity.c.get(i).name))
              AddressEditActivity.d(this.activity).setSelection(i, true);
          }
        }
      }
      else
      {
        AddressEditActivity.a(this.activity).setAdapter(AddressEditActivity.c(this.activity));
        AddressEditActivity.b(this.activity).setAdapter(AddressEditActivity.c(this.activity));
        AddressEditActivity.d(this.activity).setAdapter(AddressEditActivity.c(this.activity));
      }
    }
    catch (JsonSyntaxException ex)
    {
      ex.printStackTrace();
    }
  }
}
