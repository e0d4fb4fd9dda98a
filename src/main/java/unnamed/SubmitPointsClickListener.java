package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitPointsClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitPointsClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Applies the typed points to the sub-order whose index equals pointsCount. An empty field counts
   * as 0. Non-numeric text makes Integer.valueOf throw.
   */
  @Override
  public final void onClick(View paramView)
  {
    String str = SubmitActivity.getCouponEdit(this.activity).getText().toString().trim();
    int i;
    if (str.trim().length() == 0)
      i = 0;
    else
    {
      i = Integer.valueOf(str).intValue();
      if (i > Integer.valueOf(this.activity.userInfo.point).intValue())
      {
        this.activity.showMessage("您输入的积分不能大于账户积分");
        return;
      }
    }
    // The balance is updated before the per-order limit is checked. Any points already set on this
    // sub-order are returned to the balance first, and then the new amount is taken off.
    for (int j = 0; j < this.activity.suborders.size(); j++)
    {
      if (this.activity.pointsCount == j)
      {
        // The points of the other sub-orders are already taken from the balance, so this one may
        // use at most the balance plus its own points.
        if (i > this.activity.goodsSubList.balance_point + this.activity.suborders.get(j).user_point_num)
        {
          this.activity.showMessage("您输入的积分不能大于账户积分");
          return;
        }
        if (this.activity.suborders.get(j).user_point_num != 0)
          this.activity.goodsSubList.balance_point = (this.activity.suborders.get(j).user_point_num + this.activity.goodsSubList.balance_point - i);
        else
          this.activity.goodsSubList.balance_point -= i;
        if (i > this.activity.suborders.get(j).available_point)
        {
          this.activity.showMessage("您输入的积分不能大于当前订单最多使用积分");
          this.activity.goodsSubList.balance_point += i;
          // If the amount exceeds the order's limit, that sub-order's points are reset to 0 and
          // the method returns before the views are refreshed.
          this.activity.suborders.get(j).user_point_num = 0;
          return;
        }
        this.activity.suborders.get(j).user_point_num = i;
      }
    }
    SubmitActivity.fillSupplierViews(this.activity, this.activity.suborders);
    this.activity.refresh();
    SubmitActivity.getCouponEdit(this.activity).setText("");
    this.activity.hideSoftInput(SubmitActivity.getCouponEdit(this.activity));
    SubmitActivity.getPointsContainer(this.activity).setVisibility(View.GONE);
  }
}
