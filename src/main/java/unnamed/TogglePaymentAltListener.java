/*
 * Toggles Alipay as the payment choice. Deselecting it sets payType to 0 and labels the choice as
 * balance. Selecting it sets payType to 1, clears the WeChat and UnionPay buttons and their amount
 * texts, and shows how much is still due after the balance when the balance is in use.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.utils.Validate;

/** "支付宝" 选项 */
public final class TogglePaymentAltListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public TogglePaymentAltListener(Submit_3Activity activity) {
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
				// With the balance on, a balance above the total leaves nothing due. For example,
				// a total of 120 and money of 50 show ￥ plus Validate.format(70.0), and equal
				// values fall through to "￥0.0".
				if (Double.valueOf(activity.userInfo.money) > activity.totalPayable) {
					
						Submit_3Activity.getAlipayAmountText(activity).setText(
								"￥0.0");
				} else {

					if (activity.totalPayable
							- Double.valueOf(activity.userInfo.money) > 0) {
						Submit_3Activity.getAlipayAmountText(activity)
								.setText(
										"￥"
												+ Validate.format( activity.totalPayable
														- Double.valueOf(activity.userInfo.money)));
					} else {

						Submit_3Activity.getAlipayAmountText(activity).setText(
								"￥0.0");
					}
				}
			} else {
				// Without the balance the whole total is due, and a total of zero or less shows
				// "￥0.0".
				if (activity.totalPayable > 0) {

					Submit_3Activity.getAlipayAmountText(activity).setText(
							"￥" +Validate.format( activity.totalPayable));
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
