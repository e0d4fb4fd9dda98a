/*
 * Opens the goods entry at index 2 of the list passed in, choosing the screen from its type. The
 * entry is read afresh on each tap, so the list needs three or more ShopGoodsType items at that
 * moment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopGoodsType;

import java.util.ArrayList;

public final class ShopGoodsOpenListener3
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ArrayList goodsList;

  public ShopGoodsOpenListener3(ViewActivity activity, ArrayList goodsList)
  {
    this.activity = activity;
    this.goodsList = goodsList;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    // Type 1 carries id, title and promotion link to the promotion page; type 2 carries only the
    // id to the goods page. Any other type returns without starting an activity.
    if ((1 == ((ShopGoodsType)this.goodsList.get(2)).type))
    {
      intent.putExtra("goods_id", ((ShopGoodsType)this.goodsList.get(2)).id);
      intent.putExtra("title", ((ShopGoodsType)this.goodsList.get(2)).title);
      intent.putExtra("url", ((ShopGoodsType)this.goodsList.get(2)).promotion_link);
      intent.setClass(this.activity.mActivity, GoodsPromotionActivity.class);
    }
    else if (2 == ((ShopGoodsType)this.goodsList.get(2)).type)
    {
      intent.putExtra("goods_id", ((ShopGoodsType)this.goodsList.get(2)).id);
      intent.setClass(this.activity.mActivity, GoodsViewActivity.class);
    }
    else
    {
      return;
    }
    this.activity.mActivity.startActivity(intent);
  }
}
