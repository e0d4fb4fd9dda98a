package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitBalanceToggleClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitBalanceToggleClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Toggles use of the wallet balance. balanceMode becomes 1 when selected and 0 when cleared, and
   * refresh() recomputes the totals.
   */
  @Override
  public final void onClick(View paramView)
  {
    if (SubmitActivity.getPickupButton(this.activity).isSelected())
    {
      SubmitActivity.getPickupButton(this.activity).setSelected(false);
      this.activity.balanceMode = 0;
    }
    else
    {
      SubmitActivity.getPickupButton(this.activity).setSelected(true);
      this.activity.balanceMode = 1;
    }
    this.activity.refresh();
  }
}
