package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitExpressTabClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitExpressTabClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Selects the points button, clears the balance button and hides the delivery container.
   * shippingMode becomes 1, which needs no organisation name on submit.
   */
  @Override
  public final void onClick(View paramView)
  {
    SubmitActivity.getPointsButton(this.activity).setSelected(true);
    SubmitActivity.getBalanceButton(this.activity).setSelected(false);
    SubmitActivity.getDeliveryContainer(this.activity).setVisibility(View.GONE);
    this.activity.shippingMode = 1;
  }
}
