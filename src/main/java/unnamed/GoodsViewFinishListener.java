/*
 * Closes the shop view and, when goodsId is not 0, first opens the goods page for that id. A
 * goodsId of 0 means the tap only closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;

public final class GoodsViewFinishListener
  implements View.OnClickListener
{
  final ViewActivity activity;

  public GoodsViewFinishListener(ViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (0 != this.activity.goodsId)
    {
      Intent intent = new Intent();
      intent.setClass(this.activity.mActivity, GoodsViewActivity.class);
      intent.putExtra("goods_id", this.activity.goodsId);
      this.activity.mActivity.startActivity(intent);
    }
    // This runs on both paths, so the shop view never stays open behind the goods page.
    this.activity.finish();
  }
}
