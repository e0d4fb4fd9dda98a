/*
 * Click handler that clears the points button, selects the balance button and shows the delivery
 * container on SubmitActivity. With shippingMode 2, SubmitOrderClickListener requires a non-blank
 * remark, which it also sends as receipt_head.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitTabCopyClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitTabCopyClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Same effect as SubmitTabClickListener; shippingMode is set to 2.
   */
  @Override
  public final void onClick(View paramView)
  {
    SubmitActivity.getPointsButton(this.activity).setSelected(false);
    SubmitActivity.getBalanceButton(this.activity).setSelected(true);
    SubmitActivity.getDeliveryContainer(this.activity).setVisibility(View.VISIBLE);
    this.activity.shippingMode = 2;
  }
}
