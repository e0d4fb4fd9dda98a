/*
 * Click handler for the WeChat option on the third submit step. It toggles the WeChat choice:
 * deselecting falls back to balance with payType 0, and selecting clears Alipay and UnionPay, sets
 * payType 2, and shows the amount WeChat must cover. The payType written here is the value the
 * order-submit callback later reads to pick the payment channel.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.utils.Validate;

public final class WeChatPayToggleListener3 implements View.OnClickListener {
	final Submit_3Activity activity;

	public WeChatPayToggleListener3(Submit_3Activity mSubmit_3Activity) {
		this.activity = mSubmit_3Activity;
	}

	@Override
	public final void onClick(View v) {
		// The button's selected state is the toggle. A second tap on an already selected WeChat
		// option undoes it.
		if (Submit_3Activity.getWechatButton(this.activity).isSelected()) {
			Submit_3Activity.getWechatButton(this.activity).setSelected(false);
			Submit_3Activity.getPayTypeText(this.activity).setText("余额");
			Submit_3Activity.getWechatAmountText(this.activity).setVisibility(
					View.GONE);
			// 0 is not one of the payment branches in the submit callback, so balance payment
			// starts no external payment there.
			this.activity.payType = 0;
		} else {
			Submit_3Activity.getAlipayButton(this.activity).setSelected(false);
			Submit_3Activity.getWechatButton(this.activity).setSelected(true);
			Submit_3Activity.getUnionPayButton(this.activity)
					.setSelected(false);
			this.activity.payType = 2;
			// In cash mode the user's balance is applied first, and WeChat covers only the rest.
			// For example, totalPayable 100 with money 30 shows "￥" plus the format of 70. Money
			// of 100 or more shows "￥0.0", since 100 - 100 > 0 is false.
			if (this.activity.isCashMode == 1) {
				// money is parsed with Double.valueOf on each tap. A value that does not parse
				// throws here.
				if (Double.valueOf(this.activity.userInfo.money) > this.activity.totalPayable) {
					Submit_3Activity.getWechatAmountText(this.activity).setText(
							"￥0.0");
				} else if (this.activity.totalPayable
						- Double.valueOf(this.activity.userInfo.money) > 0) {
					Submit_3Activity.getWechatAmountText(this.activity).setText(
							"￥"
									+ Validate
											.format(this.activity.totalPayable
													- Double.valueOf(this.activity.userInfo.money)));
				} else {
					Submit_3Activity.getWechatAmountText(this.activity).setText(
							"￥0.0");
				}

			} else {
				// Outside cash mode the whole payable amount is shown, or "￥0.0" when it is zero
				// or negative.
				if (this.activity.totalPayable > 0) {
					Submit_3Activity.getWechatAmountText(this.activity).setText(
							"￥" + Validate.format(this.activity.totalPayable));
				} else {
					Submit_3Activity.getWechatAmountText(this.activity).setText(
							"￥0.0");
				}
				
			}

			// Only the WeChat amount stays visible. The other two channels' amount texts are
			// hidden so a single figure is shown.
			Submit_3Activity.getWechatAmountText(this.activity).setVisibility(
					View.VISIBLE);
			Submit_3Activity.getAlipayAmountText(this.activity).setVisibility(
					View.GONE);
			Submit_3Activity.getUnionPayAmountText(this.activity)
					.setVisibility(View.GONE);
			Submit_3Activity.getPayTypeText(this.activity).setText("微信");
		}
	}

}
