/*
 * Closes the cart's dialog overlay by setting it to GONE; the selected item and other cart state
 * are left untouched.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabCartActivity;

/**
 * Hides the dialog layout on click.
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
    this.activity.dialogLayout.setVisibility(View.GONE);
  }
}
