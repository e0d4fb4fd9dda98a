/*
 * Click handler that puts SubmitActivity's shipping buttons into the self-pickup-selected state
 * and shows the shipping container. SubmitOrderClickListener sends shippingMode 0 as
 * receipt_category, and unlike mode 2 it adds no remark check there.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitDeliveryTabCopyClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitDeliveryTabCopyClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Same effect as SubmitDeliveryTabClickListener: the shipping section is shown and shippingMode is
   * set to 0.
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
