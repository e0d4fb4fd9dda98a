package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitSelfPickupTabClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitSelfPickupTabClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Same effect as SubmitSelfPickupClickListener: the delivery button is selected, the shipping
   * section is hidden and shippingMode is set to 0.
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
