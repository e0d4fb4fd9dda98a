package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitDeliveryTabClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitDeliveryTabClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Selects the self-pickup button, clears the delivery button and shows the shipping section.
   * shippingMode is reset to 0.
   */
  @Override
  public final void onClick(View paramView)
  {
    SubmitActivity.getDeliveryButton(this.activity).setSelected(false);
    SubmitActivity.getSelfPickupButton(this.activity).setSelected(true);
    SubmitActivity.getShippingContainer(this.activity).setVisibility(View.VISIBLE);
    this.activity.shippingMode = 0;
  }
}
