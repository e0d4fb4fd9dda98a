/*
 * Click handler that closes the goods view screen by finishing its activity; it holds no other
 * state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class CloseClickListener implements View.OnClickListener 
{
  public CloseClickListener(GoodsView2Activity mactivity)
  {
    super();
    this.activity = mactivity;
  }

  public final void onClick(View paramView)
  {
      this.activity .finish();
  }

	final GoodsView2Activity activity;
}
