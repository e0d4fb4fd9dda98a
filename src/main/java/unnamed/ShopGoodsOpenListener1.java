/*
 * Opens the goods entry at index 1 of the list passed in, sending it to the promotion or plain
 * goods page by its type. The entry is looked up on every tap, so the list needs at least two
 * ShopGoodsType items by then.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopGoodsType;

import java.util.ArrayList;

public final class ShopGoodsOpenListener1
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ArrayList goodsList;

  public ShopGoodsOpenListener1(ViewActivity activity, ArrayList goodsList)
  {
    this.activity = activity;
    this.goodsList = goodsList;
  }

  @Override
  public final void onClick(View view)
  {
    // The Intent stays without a target until setClass runs, so the else branch must return before
    // startActivity is reached.
    Intent intent = new Intent();
    // Type 1 leads to the promotion page carrying id, title and link; type 2 leads to the goods
    // page with the id. Any other value opens nothing.
    if ((1 == ((ShopGoodsType)this.goodsList.get(1)).type))
    {
      intent.putExtra("goods_id", ((ShopGoodsType)this.goodsList.get(1)).id);
      intent.putExtra("title", ((ShopGoodsType)this.goodsList.get(1)).title);
      intent.putExtra("url", ((ShopGoodsType)this.goodsList.get(1)).promotion_link);
      intent.setClass(this.activity.mActivity, GoodsPromotionActivity.class);
    }
    else if (2 == ((ShopGoodsType)this.goodsList.get(1)).type)
    {
      intent.putExtra("goods_id", ((ShopGoodsType)this.goodsList.get(1)).id);
      intent.setClass(this.activity.mActivity, GoodsViewActivity.class);
    }
    else
    {
      return;
    }
    this.activity.mActivity.startActivity(intent);
  }
}
