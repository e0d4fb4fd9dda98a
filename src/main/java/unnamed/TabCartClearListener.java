/*
 * Dismisses the cart's quantity editor: the selected cart item reference is dropped first, then
 * the editor is set to GONE, which also frees its layout space.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabCartActivity;

/**
 * Clears the selected cart item and hides its panel.
 */
public final class TabCartClearListener
  implements View.OnClickListener
{
  final TabCartActivity activity;

  public TabCartClearListener(TabCartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.selectedItem = null;
    this.activity.quantityEditor.setVisibility(View.GONE);
  }
}
