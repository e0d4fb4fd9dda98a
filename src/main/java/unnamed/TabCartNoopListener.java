/*
 * A cart-tab click handler that does nothing when tapped; it only keeps a reference to the
 * activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabCartActivity;

public final class TabCartNoopListener
  implements View.OnClickListener
{
  final TabCartActivity activity;

  public TabCartNoopListener(TabCartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
