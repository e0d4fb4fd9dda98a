/*
 * Opens the goods entry at index 0 of the list given at construction, picking the screen from that
 * entry's type. The list is read by reference at click time. An empty list makes get(0) throw, and
 * a non-ShopGoodsType entry makes the cast throw.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopGoodsType;

import java.util.ArrayList;

public final class ShopGoodsOpenListener0
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ArrayList goodsList;

  public ShopGoodsOpenListener0(ViewActivity activity, ArrayList goodsList)
  {
    this.activity = activity;
    this.goodsList = goodsList;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    // Type 1 goes to the promotion page with id, title and link; type 2 goes to the goods page
    // with the id only. Other types start nothing.
    if ((1 == ((ShopGoodsType)this.goodsList.get(0)).type))
    {
      intent.putExtra("goods_id", ((ShopGoodsType)this.goodsList.get(0)).id);
      intent.putExtra("title", ((ShopGoodsType)this.goodsList.get(0)).title);
      intent.putExtra("url", ((ShopGoodsType)this.goodsList.get(0)).promotion_link);
      intent.setClass(this.activity.mActivity, GoodsPromotionActivity.class);
    }
    else if (2 == ((ShopGoodsType)this.goodsList.get(0)).type)
    {
      intent.putExtra("goods_id", ((ShopGoodsType)this.goodsList.get(0)).id);
      intent.setClass(this.activity.mActivity, GoodsViewActivity.class);
    }
    // getComponent is null only when neither branch called setClass, so an unknown type ends here
    // without starting anything.
    if (intent.getComponent() != null)
      this.activity.mActivity.startActivity(intent);
  }
}
