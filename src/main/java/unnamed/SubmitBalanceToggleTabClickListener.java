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
   * Same toggle as SubmitBalanceToggleClickListener. walletMode is 1 when the button is selected
   * and 0 otherwise, followed by a refresh.
   */
  @Override
  public final void onClick(View paramView)
  {
    if (SubmitActivity.getPickupButton(this.activity).isSelected())
    {
      SubmitActivity.getPickupButton(this.activity).setSelected(false);
      this.activity.walletMode = 0;
    }
    else
    {
      SubmitActivity.getPickupButton(this.activity).setSelected(true);
      this.activity.walletMode = 1;
    }
    this.activity.refresh();
  }
}
