package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitBalanceToggleTabClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitBalanceToggleTabClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Same toggle as SubmitBalanceToggleClickListener. balanceMode is 1 when the button is selected
   * and 0 otherwise, followed by a refresh.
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
