/*
 * Handles the server reply to an order submission from the third submit step. A successful parse
 * stores the result on the activity, broadcasts cart-clear and order-success, and empties the
 * local cart table. It then either starts payment and broadcasts "order.pay", or opens the success
 * screen and finishes the submit screen. Every path, including an exception or a failed request,
 * re-enables the submit button, so a tap on submit is always answered.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.order.SuccessActivity;
import com.selmerix.chuanmei.type.OrderListTpye;
import com.zalritor.api.CallBack;

/** 下订单 */
public final class OrderSubmitCallBack2 extends CallBack {
	final Submit_3Activity activity;

	public OrderSubmitCallBack2(Submit_3Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String paramString) {
		Gson localGson = new Gson();
		try {
			// The result is kept on the activity, and every later branch reads it from there.
			activity.orderResult = ((OrderListTpye) localGson.fromJson(paramString,
					OrderListTpye.class));

			// 清空购物车
			Intent localIntent = new Intent();
			// These broadcasts and the cart-table clear happen before the payment fields are read.
			// They are not undone if a later step throws and the catch shows the failure message.
			localIntent.setAction("com.selmerix.cart.clear");
			activity.sendBroadcast(localIntent);

			// 订单成功
			localIntent = new Intent();
			localIntent.setAction("com.selmerix.order.success");
			activity.sendBroadcast(localIntent);

			// 清理数据
			DBCart dbshop = new DBCart(activity.mContext);
			dbshop.clear();

			// 恢复提交按钮
			Submit_3Activity.getSubmitButton(activity).setEnabled(true);

			// 有支付信息则跳转支付，否则跳转成功页面
			if (activity.orderResult.shipping_flag != 1) {
				if (!TextUtils.isEmpty(activity.orderResult.payinfo)) {
					// payType picks the channel: 1 and 3 pass pay type 1, 2 passes 3 and sets
					// resultState. Any other mode skips payment but still broadcasts order.pay.
					if (activity.payType == 1) {
						activity.pay(activity.orderResult.payinfo, 1);
					} else if (activity.payType == 2) {
						// payinfo was already checked as non-empty by the enclosing branch, so
						// this inner check always passes here.
						if (!TextUtils.isEmpty(activity.orderResult.payinfo)) {
							activity.wxpay(
									activity.orderResult.payinfo, 3);
							activity.resultState = (1);
						}
					} else if (activity.payType == 3) {
						activity.uppay(activity.orderResult.payinfo, 1);
					}

					// 通知订单待支付
					Intent localIntent1 = new Intent();
					localIntent1.setAction("order.pay");
					// The orders list and needpay go out in both the payment broadcast and the
					// success-screen intent, under the same keys.
					localIntent1.putParcelableArrayListExtra("orders",
							activity.orderResult.orders);
					localIntent1.putExtra("needpay", activity.orderResult.needpay);
					activity.sendBroadcast(localIntent1);
				} else {
					// 无支付信息，跳转成功页面
					Intent localIntent1 = new Intent(activity.mContext,
							SuccessActivity.class);
					localIntent1.putParcelableArrayListExtra("orders",
							activity.orderResult.orders);
					localIntent1.putExtra("needpay",
							activity.orderResult.needpay);
					activity.startActivity(localIntent1);
					// Finishing the activity removes the submit screen, so the back button does
					// not return to it.
					activity.finish();
				}
			} else {
				// Unlike the no-payinfo branch above, this intent also carries shipping_flag, so
				// the success screen can tell the two cases apart.
				Intent localIntent1 = new Intent(activity.mContext,
						SuccessActivity.class);
				localIntent1.putParcelableArrayListExtra("orders",
						activity.orderResult.orders);
				localIntent1.putExtra("needpay", activity.orderResult.needpay);
				localIntent1.putExtra("shipping_flag",
						activity.orderResult.shipping_flag);
				activity.startActivity(localIntent1);
				activity.finish();
			}
		} catch (Exception localException) {
			// Any exception lands here, including a null result from Gson surfacing on the
			// shipping_flag read. The user sees a fixed failure message instead of the server
			// text.
			localException.printStackTrace();
			activity.showMessage("订单提交失败");
			Submit_3Activity.getSubmitButton(activity).setEnabled(true);
		}
	}

	@Override
	public final void onFailure(String paramString) {
		super.onFailure(paramString);

		// Shows the server message and re-enables the submit button so the user can try again.
		activity.showMessage(paramString);
		Submit_3Activity.getSubmitButton(activity).setEnabled(true);
	}
}
