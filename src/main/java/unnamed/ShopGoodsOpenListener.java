/*
 * Opens the goods entry at index 1 of the list given at construction, choosing the target screen
 * from that entry's type. The list is held by reference and read at click time, so each tap sees
 * its current contents. The list must hold at least two ShopGoodsType entries, or the get or the
 * cast throws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopGoodsType;

import java.util.ArrayList;

public final class ShopGoodsOpenListener
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ArrayList goodsList;

  public ShopGoodsOpenListener(ViewActivity activity, ArrayList goodsList)
  {
    this.activity = activity;
    this.goodsList = goodsList;
  }

  @Override
  public final void onClick(View view)
  {
    // The Intent has no target until a branch calls setClass, which is why an unknown type has to
    // return before startActivity.
    Intent intent = new Intent();
    // Type 1 opens the promotion page with id, title and link; type 2 opens the plain goods page.
    // Any other type opens nothing.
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
