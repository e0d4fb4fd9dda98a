/*
 * Click handler that selects the points button, clears the balance button and hides the delivery
 * container on SubmitActivity. SubmitOrderClickListener sends shippingMode 1 as receipt_category,
 * and only mode 2 adds its non-blank remark check.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitExpressTabCopyClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitExpressTabCopyClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Same effect as SubmitExpressTabClickListener; shippingMode is set to 1.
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
