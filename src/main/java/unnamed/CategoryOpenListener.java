/*
 * Opens the category screen for one shop when tapped, sending the shop's id as the "id" extra. The
 * shop object is fixed when the listener is built, so a newer shop object loaded by the activity
 * later is not picked up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.CategoryActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopType;

public final class CategoryOpenListener
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ShopType shop;

  public CategoryOpenListener(ViewActivity activity, ShopType shop)
  {
    this.activity = activity;
    this.shop = shop;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.mContext, CategoryActivity.class);
    intent.putExtra("id", this.shop.id);
    this.activity.startActivity(intent);
  }
}
