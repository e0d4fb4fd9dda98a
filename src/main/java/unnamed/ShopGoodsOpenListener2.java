/*
 * Opens the goods entry at index 2 of the list passed in, by its type. The list is read by
 * reference when tapped and must then hold at least three ShopGoodsType entries, or get or the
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

public final class ShopGoodsOpenListener2
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ArrayList goodsList;

  public ShopGoodsOpenListener2(ViewActivity activity, ArrayList goodsList)
  {
    this.activity = activity;
    this.goodsList = goodsList;
  }

  @Override
  public final void onClick(View view)
  {
    // An unknown type returns early because this Intent would otherwise reach startActivity with
    // no target class.
    Intent intent = new Intent();
    // Type 1 sends id, title and promotion link to the promotion page; type 2 sends only the id to
    // the goods page. Other types open nothing.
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
