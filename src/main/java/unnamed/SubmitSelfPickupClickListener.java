package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitSelfPickupClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitSelfPickupClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Selects the delivery button, clears the self-pickup button and hides the shipping section. It
   * also resets shippingMode to 0.
   */
  @Override
  public final void onClick(View paramView)
  {
    SubmitActivity.getDeliveryButton(this.activity).setSelected(true);
    SubmitActivity.getSelfPickupButton(this.activity).setSelected(false);
    SubmitActivity.getShippingContainer(this.activity).setVisibility(View.GONE);
    this.activity.shippingMode = 0;
  }
}
