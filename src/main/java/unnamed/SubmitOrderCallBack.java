/*
 * Receives the result of order_submit sent by SubmitOrderClickListener. On success the JSON
 * becomes an OrderListTpye on the activity. A non-empty payinfo starts the payment route chosen by
 * payType and broadcasts order.pay. An empty payinfo instead opens SuccessActivity with the same
 * extras and finishes SubmitActivity. Success, parse error and failure all re-enable the button
 * from getPointsToggleButton that SubmitOrderClickListener disabled.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.order.SuccessActivity;
import com.selmerix.chuanmei.type.OrderListTpye;
import com.zalritor.api.CallBack;

public final class SubmitOrderCallBack extends CallBack
{
  final SubmitActivity activity;

  public SubmitOrderCallBack(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  /**
   * Whatever the payment path, a successful submit first clears the cart through broadcasts and
   * the local DB. A parse error shows a message and re-enables the submit button so the user can
   * try again.
   */
  @Override
  public final void onSuccess(String paramString)
  {
    Gson localGson = new Gson();
    try
    {
      this.activity.orderList = localGson.fromJson(paramString, OrderListTpye.class);
      Intent localIntent1 = new Intent();
      localIntent1.setAction("com.selmerix.cart.clear");
      this.activity.sendBroadcast(localIntent1);
      Intent localIntent2 = new Intent();
      localIntent2.setAction("com.selmerix.order.success");
      this.activity.sendBroadcast(localIntent2);
      new DBCart(this.activity.mContext).clear();
      // Re-enabled before the payment branch runs.
      SubmitActivity.getPointsToggleButton(this.activity).setEnabled(true);
      if (!TextUtils.isEmpty(this.activity.orderList.payinfo))
      {
        // payType 1, 2 and 3 pass payinfo to pay, wxpay or uppay, each with the second argument
        // shown. payType 0 matches no branch and starts no payment, yet the order.pay broadcast
        // below is still sent.
        if (this.activity.payType == 1)
        {
          this.activity.pay(this.activity.orderList.payinfo, 1);
        }
        else if (this.activity.payType == 2)
        {
          if (!TextUtils.isEmpty(this.activity.orderList.payinfo))
          {
            this.activity.wxpay(this.activity.orderList.payinfo, 3);
            // payState 1 marks that a WeChat payment has been started.
            this.activity.payState = 1;
          }
        }
        else if (this.activity.payType == 3)
          this.activity.uppay(this.activity.orderList.payinfo, 1);
        // Sent after the payment call returns, for every payType, carrying the parsed orders list
        // and needpay.
        Intent localIntent3 = new Intent();
        localIntent3.setAction("order.pay");
        localIntent3.putParcelableArrayListExtra("orders", this.activity.orderList.orders);
        localIntent3.putExtra("needpay", this.activity.orderList.needpay);
        this.activity.sendBroadcast(localIntent3);
      }
      else
      {
        // With no payinfo no payment call is made. SuccessActivity opens with the orders and
        // needpay extras, and SubmitActivity finishes so it is not left on the back stack.
        Intent localIntent4 = new Intent(this.activity.mContext, SuccessActivity.class);
        localIntent4.putParcelableArrayListExtra("orders", this.activity.orderList.orders);
        localIntent4.putExtra("needpay", this.activity.orderList.needpay);
        this.activity.startActivity(localIntent4);
        this.activity.finish();
      }
    }
    catch (Exception localException)
    {
      this.activity.showMessage("订单提交失败");
      SubmitActivity.getPointsToggleButton(this.activity).setEnabled(true);
    }
  }

  @Override
  public final void onFailure(String paramString)
  {
    // super.onFailure runs first. Then the server message is shown and the button is enabled
    // again, so the order can be resent.
    super.onFailure(paramString);
    this.activity.showMessage(paramString);
    SubmitActivity.getPointsToggleButton(this.activity).setEnabled(true);
  }
}
