/*
 * Builds the order-submit JSON by hand from SubmitActivity's state and posts it with
 * Api.order_submit. The checks run in a fixed order: a delivery time must be set, every sub-order
 * needs a shipping_method, a payment source must be chosen, and shippingMode 2 needs a non-blank
 * remark. The first check that fails shows a message and nothing is sent. Once the request is
 * sent, the button from getPointsToggleButton stays disabled until SubmitOrderCallBack enables it.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.SubmitActivity;


public final class SubmitOrderClickListener
  implements View.OnClickListener
{
  final SubmitActivity activity;

  public SubmitOrderClickListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The remark is not trimmed here. It is sent as receipt_head, and only the shippingMode 2
    // blank check trims it.
    String str = SubmitActivity.getRemarkEdit(this.activity).getText().toString();
    // With deliveryTime 0 the whole block is skipped and control falls to the message at the end
    // of the method.
    if (this.activity.deliveryTime != 0)
    {
      // Every value, numbers included, is written as a quoted JSON string; for example,
      // deliveryTime 2 becomes "receive_time_id":"2".
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("{\"receive_id\":");
      localStringBuffer.append("\"" + this.activity.address.id + "\"");
      localStringBuffer.append(",\"receive_time_id\":");
      localStringBuffer.append("\"" + this.activity.deliveryTime + "\"");
      localStringBuffer.append(",\"mode_of_payment\":");
      localStringBuffer.append("\"" + this.activity.payType + "\"");
      localStringBuffer.append(",\"receipt_category\":");
      localStringBuffer.append("\"" + this.activity.shippingMode + "\"");
      localStringBuffer.append(",\"receipt_head\":");
      // user-entered text, escaped so it stays a single JSON string
      localStringBuffer.append("\"" + str.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
      localStringBuffer.append(",\"total\":");
      localStringBuffer.append("\"" + this.activity.totalAmount + "\"");
      localStringBuffer.append(",\"user_balance\":");
      localStringBuffer.append("\"" + this.activity.balanceMode + "\"");
      localStringBuffer.append(",\"suborders\":");
      localStringBuffer.append("[");
      // Each sub-order becomes one object. A sub-order with shipping_method 0 aborts the whole
      // click with a message, even if earlier sub-orders were already appended. An empty suborders
      // list yields "suborders":[].
      for (int i = 0; i < this.activity.suborders.size(); i++)
      {
        if (this.activity.suborders.get(i).shipping_method == 0)
        {
          this.activity.showMessage("请选择送货方式！");
          return;
        }
        localStringBuffer.append("{\"shop\":");
        localStringBuffer.append("[");
        for (int k = 0; k < this.activity.suborders.get(i).shop.size(); k++)
        {
          localStringBuffer.append("{\"shop_id\":");
          localStringBuffer.append("\"" + this.activity.suborders.get(i).shop.get(k).id + "\"");
          localStringBuffer.append(",\"standard_id\":");
          localStringBuffer.append("\"" + this.activity.suborders.get(i).shop.get(k).standard_id + "\"");
          localStringBuffer.append(",\"shop_num\":");
          localStringBuffer.append("\"" + this.activity.suborders.get(i).shop.get(k).num + "\"");
          localStringBuffer.append(",\"shop_price\":");
          localStringBuffer.append("\"" + this.activity.suborders.get(i).shop.get(k).current_price + "\"");
          // The last shop closes with } and the others with },. So two shops give {…},{…} with no
          // trailing comma, and the same rule applies to sub-orders below.
          if (k == -1 + this.activity.suborders.get(i).shop.size())
            localStringBuffer.append("}");
          else
            localStringBuffer.append("},");
        }
        localStringBuffer.append("]");
        localStringBuffer.append(",\"use_point_num\":");
        localStringBuffer.append("\"" + this.activity.suborders.get(i).user_point_num + "\"");
        localStringBuffer.append(",\"shipping_method\":");
        localStringBuffer.append("\"" + this.activity.suborders.get(i).shipping_method + "\"");
        localStringBuffer.append(",\"supplier_id\":");
        localStringBuffer.append("\"" + this.activity.suborders.get(i).supplier_id + "\"");
        localStringBuffer.append(",\"express_id\":");
        localStringBuffer.append("\"" + this.activity.suborders.get(i).express_id + "\"");
        localStringBuffer.append(",\"total\":");
        localStringBuffer.append("\"" + this.activity.suborders.get(i).totalMoney + "\"");
        if (i == -1 + this.activity.suborders.size())
          localStringBuffer.append("}");
        else
          localStringBuffer.append("},");
        String str2 = "supplier_id-----" + this.activity.suborders.get(i).supplier_id + "----express_id-----" + this.activity.suborders.get(i).express_id;
      }
      localStringBuffer.append("]}");
      String str1 = localStringBuffer.toString();
      // The payment check comes after the JSON is built. With balanceMode 0 and payType 0 there is
      // no payment source, so nothing is sent.
      if ((this.activity.balanceMode == 0) & (this.activity.payType == 0))
      {
        this.activity.showMessage("请选择支付方式！");
        return;
      }
      // When shippingMode is 2, the remark text becomes the organisation name and must not be blank.
      if ((this.activity.shippingMode == 2) && (str.trim().length() == 0))
      {
        this.activity.showMessage("请输入单位全称！");
        return;
      }
      // The response goes to the activity's submitCallBack. The button is disabled only after the
      // request is issued, so a failed check above leaves it usable.
      new Api(this.activity.submitCallBack, this.activity.mApp).order_submit(str1);
      SubmitActivity.getPointsToggleButton(this.activity).setEnabled(false);
      return;
    }
    this.activity.showMessage("请选择送货时间!");
  }
}
