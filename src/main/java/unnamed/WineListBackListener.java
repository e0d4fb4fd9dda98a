/*
 * Closes the wine list screen when tapped, returning to the screen below it.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.WineListActivity;

public final class WineListBackListener
  implements View.OnClickListener
{
  final WineListActivity activity;

  public WineListBackListener(WineListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
