/*
 * Click handler that hides the goods view's quantity panel by setting it GONE and leaves the
 * activity open, unlike the cart handler.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class HidePanelClickListener implements View.OnClickListener 
{
  public HidePanelClickListener(GoodsView2Activity mactivity)
  {
    super();
    this.activity = mactivity;
  }

  public final void onClick(View paramView)
  {
      this.activity .quantityLayout.setVisibility(View.GONE);
  }

final GoodsView2Activity activity;
}
