package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabCartActivity;

/**
 * Hides the dialog layout on click; 8 is GONE.
 */
public final class TabCartHideListener
  implements View.OnClickListener
{
  final TabCartActivity activity;

  public TabCartHideListener(TabCartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.dialogLayout.setVisibility(8);
  }
}
