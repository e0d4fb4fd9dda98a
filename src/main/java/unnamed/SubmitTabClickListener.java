package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitTabClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitTabClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Sets shippingMode to 2 and shows the delivery container. With this flag, submit requires the
   * remark text to be non-blank.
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
