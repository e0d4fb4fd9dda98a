/*
 * Handles the shop-info reply. The JSON becomes the activity's shopInfo, which sets the collect
 * button and rebuilds the items that ShopListAdapter renders; then the list and top bar are shown.
 * Success and failure both end the pull-to-refresh and hide the loading layout.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopType;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

public final class ShopInfoCallBack extends CallBack
{
  final ViewActivity activity;

  public ShopInfoCallBack(ViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String response)
  {
    Gson gson = new Gson();
    try
    {
      this.activity.shopInfo = gson.fromJson(response, ShopType.class);
      // Flag 0 leaves the collect button unselected, and any other value selects it.
      if (this.activity.shopInfo.flag == 0)
        this.activity.collectButton.setSelected(false);
      else
        this.activity.collectButton.setSelected(true);
      // Clearing before adding keeps a refresh from stacking new rows on the old ones.
      if (this.activity.items == null)
        this.activity.items = new ArrayList();
      else
        this.activity.items.clear();
      // Row order is the ad list (or the "title" marker when that list is empty), then the shop
      // itself, then shop_lists. For example, with a null ad and shop_lists present, the shop is
      // row 0 and the goods are row 1.
      if (this.activity.shopInfo.ad != null)
      {
        if (this.activity.shopInfo.ad.size() > 0)
          this.activity.items.add(this.activity.shopInfo.ad);
        else
          this.activity.items.add("title");
      }
      this.activity.items.add(this.activity.shopInfo);
      if (this.activity.shopInfo.shop_lists != null)
        this.activity.items.add(this.activity.shopInfo.shop_lists);
      // The adapter is set only once; isListAttached makes later replies just notify it of changed
      // items.
      if ((this.activity.listView != null) && (!this.activity.isListAttached))
      {
        this.activity.isListAttached = true;
        this.activity.listView.setAdapter(this.activity.listAdapter);
      }
      else
      {
        this.activity.listAdapter.notifyDataSetChanged();
      }
      this.activity.titleView.setText(this.activity.shopInfo.shop_title);
      this.activity.listView.setVisibility(View.VISIBLE);
      this.activity.topLayout.setVisibility(View.VISIBLE);
    }
    catch (JsonSyntaxException e)
    {
      e.printStackTrace();
    }
    // These also run after a JSON syntax error, since only that exception is caught above.
    this.activity.listView.onRefreshComplete();
    this.activity.dismissLoadingLayout();
  }

  @Override
  public final void onFailure(String message)
  {
    super.onFailure(message);
    this.activity.showMessage(message);
    this.activity.listView.onRefreshComplete();
    this.activity.dismissLoadingLayout();
  }
}
