/*
 * Opens the search screen scoped to one shop when tapped, sending the shop's id as the "id" extra.
 * The shop object is fixed when the listener is built, not read from the activity at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.SearchActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopType;

public final class SearchOpenListener
  implements View.OnClickListener
{
  final ViewActivity activity;
  private final ShopType shop;

  public SearchOpenListener(ViewActivity activity, ShopType shop)
  {
    this.activity = activity;
    this.shop = shop;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.mContext, SearchActivity.class);
    intent.putExtra("id", this.shop.id);
    this.activity.startActivity(intent);
  }
}
