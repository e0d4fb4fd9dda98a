/*
 * Feeds the shop screen's list from the activity's items, choosing each row's view by the entry's
 * runtime type. A HomeBanner list becomes a new banner, a ShopGoodsType list fills the activity's
 * goods container, and a ShopType becomes the supplier view. Anything else, such as the "title"
 * marker, becomes the banner image container. Rows are long-lived views held by the activity, so
 * convertView is not used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.type.ShopGoodsType;
import com.selmerix.chuanmei.type.ShopType;
import com.selmerix.chuanmei.widget.BannerLayout;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseAdapter
{
  final ViewActivity activity;

  public ShopListAdapter(ViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    // A null items list counts as empty, so no row is requested before the first reply fills it.
    if (this.activity.items != null)
      return this.activity.items.size();
    return 0;
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  // Rows are a banner list, a goods list, the shop header, or any other entry as the shop view
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View itemView;
    if (this.activity.items == null)
    {
      itemView = null;
    }
    else
    {
      Object item = this.activity.items.get(position);
      // A blank view is the fallback for an empty list entry or for a list whose first element is
      // neither handled type.
      itemView = new View(this.activity.mContext);
      if ((item instanceof ArrayList))
      {
        ArrayList list = (ArrayList)item;
        item.toString();
        if (list.size() > 0)
        {
          Object first = list.get(0);
          if ((first instanceof HomeBanner))
          {
            // A new BannerLayout is built each time this row is drawn and stored on the activity,
            // replacing the previous one.
            this.activity.bannerLayout = new BannerLayout(this.activity.mContext);
            this.activity.bannerLayout.update(this.activity.mActivity);
            itemView = this.activity.bannerLayout;
            int width = this.activity.getWidth();
            // -1 is MATCH_PARENT. The height keeps a 136:320 ratio to the width, multiplying
            // before the integer division; for example, width 720 gives 720*136/320 = 306.
            itemView.setLayoutParams(new AbsListView.LayoutParams(-1, width * 136 / 320));
            this.activity.bannerLayout.refresh(list);
          }
          else if ((first instanceof ShopGoodsType))
          {
            // -2 is WRAP_CONTENT. The same container is returned every time, and fillGoodsList
            // refills it from this list.
            itemView = this.activity.goodsContainer;
            itemView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            ViewActivity.fillGoodsList(this.activity, list);
          }
        }
      }
      else if ((item instanceof ShopType))
      {
        // The supplier view is built by the activity from the shop entry itself, with full width
        // and wrapped height.
        itemView = ViewActivity.addSupplierView(this.activity, (ShopType)item);
        itemView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
      }
      else
      {
        // This branch receives the "title" string that ShopInfoCallBack adds when the ad list is
        // empty. addBannerImage draws from shopInfo, not from the entry.
        itemView = this.activity.bannerImageContainer;
        int width = this.activity.getWidth();
        itemView.setLayoutParams(new AbsListView.LayoutParams(-1, width * 136 / 320));
        ViewActivity.addBannerImage(this.activity, this.activity.shopInfo);
      }
    }
    // goods_container, banner_image_container and the supplier row still sit in their holder in
    // the layout; a list row must leave it first, or the list refuses a child that has a parent
    if (itemView != null && itemView.getParent() instanceof ViewGroup && itemView.getParent() != parent)
      ((ViewGroup) itemView.getParent()).removeView(itemView);
    return itemView;
  }
}
