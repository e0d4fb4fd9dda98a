/*
 * Network callback for the wine list screen. On success it parses a list of sort categories into
 * the activity's sortTypes, dismisses the loading layout, adds one button per category, and
 * creates the WineList for the first category's id. On failure it shows a tips layout whose retry
 * button is a WineRetryListener built around this callback.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.WineList;
import com.selmerix.chuanmei.shop.WineListActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Loads the wine sort categories, shows them as buttons and loads the list for the first one.
 */
public final class WineListActivityCallBack extends CallBack
{
  final WineListActivity activity;

  public WineListActivityCallBack(WineListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response)
  {
    Gson gson = new Gson();
    // WineSortTypeToken supplies the generic list Type for Gson, since a plain ArrayList.class
    // would lose the element type.
    Type type = new WineSortTypeToken(this).getType();
    try
    {
      // On a parse error sortTypes keeps its earlier value, so the size check below allows for it
      // being null.
      this.activity.sortTypes = ((ArrayList)gson.fromJson(response, type));
    }
    catch (JsonSyntaxException e)
    {
      e.printStackTrace();
    }
    // The loading layout is dismissed even when parsing failed or returned no categories.
    this.activity.dismissLoadingLayout();
    // With no categories nothing is shown and no list is created.
    if (this.activity.sortTypes != null && this.activity.sortTypes.size() > 0)
    {
      WineListActivity.addSortButtons(this.activity, this.activity.sortTypes);
      // Only the first category's list is loaded here. An empty array skips both the buttons and
      // the list, leaving the screen blank.
      this.activity.wineList = new WineList(WineListActivity.getListView(this.activity), this.activity, this.activity.sortTypes.get(0).id);
    }
  }

  @Override
  public final void onFailure(String message)
  {
    // The tips layout is shown on mActivity cast to FLActivity. That cast throws if mActivity is
    // any other kind of activity.
    super.onFailure(message);
    ((FLActivity)this.activity.mActivity).showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new WineRetryListener(this));
  }
}
