/*
 * A click listener for the second goods page that keeps a reference to its activity and does
 * nothing when tapped.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class GoodsViewNoopClickListener implements View.OnClickListener 
{
  public GoodsViewNoopClickListener(GoodsView2Activity mactivity)
  {
    super();
    this.activity = mactivity;
  }

  /**
   * Intentionally empty; clicks are taken without any action.
   */
  public final void onClick(View paramView)
  {
  }

final GoodsView2Activity activity;
}
