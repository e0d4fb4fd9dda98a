package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.WineList;
import com.selmerix.chuanmei.shop.WineListActivity;

/**
 * Reloads the wine categories when shop, login or city broadcasts arrive.
 */
public final class WineListReceiver extends BroadcastReceiver
{
  final WineListActivity activity;

  public WineListReceiver(WineListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("com.selmerix.shop.kill"))
    {
      new Api(this.activity.categoryCallBack, this.activity.mApp).wine_category_list();
    }
    else if ((intent.getAction().equals("com.selmerix.user.login")) || (intent.getAction().equals("com.selmerix.city.update")))
    {
      new Api(this.activity.categoryCallBack, this.activity.mApp).wine_category_list();
      // This reads sortTypes before the new request returns, so it uses the previous first
      // category, if any; the reply rebuilds the list from the new first one.
      if (this.activity.sortTypes != null && this.activity.sortTypes.size() > 0)
        this.activity.wineList = new WineList(WineListActivity.getListView(this.activity), this.activity, this.activity.sortTypes.get(0).id);
    }
  }
}
