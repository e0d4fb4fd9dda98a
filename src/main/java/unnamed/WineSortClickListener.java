/*
 * Hands the tapped sort button to the wine list activity's selectedSort.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.shop.WineListActivity;

public final class WineSortClickListener
  implements View.OnClickListener
{
  final WineListActivity activity;

  public WineSortClickListener(WineListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    String tag = this.activity.TAG;
    // The clicked view must be a Button, or this cast throws ClassCastException.
    Button button = (Button)view;
    this.activity.selectedSort(button);
  }
}
