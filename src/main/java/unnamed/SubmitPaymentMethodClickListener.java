/*
 * Toggles the payment method behind getAlipayButton in SubmitActivity and shows the amount left to
 * pay that way. Deselecting sets payType 0 and hides the amount. Selecting clears the other two
 * payment buttons, sets payType 1, computes the remainder and leaves only this method's amount
 * view visible.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class SubmitPaymentMethodClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitPaymentMethodClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (SubmitActivity.getAlipayButton(this.activity).isSelected())
    {
      // Deselecting leaves the other payment buttons and their amount views as they were.
      SubmitActivity.getAlipayButton(this.activity).setSelected(false);
      SubmitActivity.getPayTypeView(this.activity).setText("余额");
      SubmitActivity.getAlipayAmountView(this.activity).setVisibility(View.GONE);
      this.activity.payType = 0;
      return;
    }
    SubmitActivity.getAlipayButton(this.activity).setSelected(true);
    SubmitActivity.getWechatButton(this.activity).setSelected(false);
    SubmitActivity.getUnionButton(this.activity).setSelected(false);
    this.activity.payType = 1;
    if (this.activity.balanceMode != 1)
    {
      int i = 0;
      for (int j = 0; j < this.activity.suborders.size(); j++)
        i += this.activity.suborders.get(j).user_point_num;
      // Points convert at 10 per unit, so 25 points across sub-orders give 2.5. The amount shown
      // is totalAmount minus that, floored at ￥0.0; for example, a total of 30.0 leaves 27.5 for
      // Validate.format.
      double d = Math.round(1 * i) / 10.0D;
      if (this.activity.totalAmount - d > 0.0D)
        SubmitActivity.getAlipayAmountView(this.activity).setText("￥" + Validate.format(this.activity.totalAmount - d));
      else
        SubmitActivity.getAlipayAmountView(this.activity).setText("￥0.0");
    }
    else if (!(Double.valueOf(this.activity.userInfo.money).doubleValue() > this.activity.totalAmount))
    {
      // When the balance is in use and money does not exceed totalAmount, money is also
      // subtracted. For example, a total of 30.0 with 25 points and money 10 leaves 17.5.
      int k = 0;
      for (int l = 0; l < this.activity.suborders.size(); l++)
        k += this.activity.suborders.get(l).user_point_num;
      double d2 = Math.round(1 * k) / 10.0D;
      if (this.activity.totalAmount - d2 - Double.valueOf(this.activity.userInfo.money).doubleValue() > 0.0D)
        SubmitActivity.getAlipayAmountView(this.activity).setText("￥" + Validate.format(this.activity.totalAmount - d2 - Double.valueOf(this.activity.userInfo.money).doubleValue()));
      else
        SubmitActivity.getAlipayAmountView(this.activity).setText("￥0.0");
    }
    else
    {
      // When money is greater than totalAmount, the amount shown is ￥0.0 and the points are not
      // counted.
      SubmitActivity.getAlipayAmountView(this.activity).setText("￥0.0");
    }
    // After a selection only this amount view is visible; the other two are hidden.
    SubmitActivity.getAlipayAmountView(this.activity).setVisibility(View.VISIBLE);
    SubmitActivity.getWechatAmountView(this.activity).setVisibility(View.GONE);
    SubmitActivity.getUnionAmountView(this.activity).setVisibility(View.GONE);
    SubmitActivity.getPayTypeView(this.activity).setText("支付宝");
  }
}
