/*
 * Flips Alipay on or off for this order. Turning it off stores payType 0 and shows 余额 as the pay
 * type. Turning it on stores payType 1, unselects the WeChat and UnionPay buttons, hides their
 * amounts and shows the amount Alipay must cover.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.utils.Validate;

/** 支付宝 */
public final class TogglePaymentListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public TogglePaymentListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (Submit_3Activity.getAlipayButton(activity).isSelected()) {
			Submit_3Activity.getAlipayButton(activity).setSelected(false);
			Submit_3Activity.getPayTypeText(activity).setText("余额");
			Submit_3Activity.getAlipayAmountText(activity).setVisibility(View.GONE);
			activity.payType = (0);
		} else {
			Submit_3Activity.getAlipayButton(activity).setSelected(true);
			Submit_3Activity.getWechatButton(activity).setSelected(false);
			Submit_3Activity.getUnionPayButton(activity).setSelected(false);
			activity.payType = (1);

			// 使用余额时显示扣除余额后的金额
			if (activity.isCashMode == 1) {
				// When isCashMode is 1, the user's money is taken off first: money of 200 against
				// a total of 150 shows "￥0.0", while money of 30 against a total of 100 shows ￥
				// with Validate.format(70.0).
				if (Double.valueOf(activity.userInfo.money) > activity.totalPayable)
				{
				
						Submit_3Activity.getAlipayAmountText(activity).setText(
								"￥0.0");
				} else {

					if (activity.totalPayable - Double.valueOf(activity.userInfo.money) > 0) {
						Submit_3Activity.getAlipayAmountText(activity)
								.setText(
										"￥"
												+ Validate.format(activity.totalPayable
														- Double.valueOf(activity.userInfo.money)));
					} else {

						Submit_3Activity.getAlipayAmountText(activity).setText(
								"￥0.0");
					}
				}
			} else {
				// With the balance off, a positive total is shown in full, and a zero or negative
				// total shows "￥0.0".
				if (activity.totalPayable > 0) {

					Submit_3Activity.getAlipayAmountText(activity).setText(
							"￥" + Validate.format(activity.totalPayable));
				} else {
					Submit_3Activity.getAlipayAmountText(activity).setText(
							"￥0.0");
				}
			}
			Submit_3Activity.getAlipayAmountText(activity).setVisibility(View.VISIBLE);
			Submit_3Activity.getWechatAmountText(activity).setVisibility(View.GONE);
			Submit_3Activity.getUnionPayAmountText(activity).setVisibility(View.GONE);
			Submit_3Activity.getPayTypeText(activity).setText("支付宝");
		}
	}
}
