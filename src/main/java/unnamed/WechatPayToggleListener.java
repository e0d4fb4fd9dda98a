/*
 * Toggles WeChat as the payment method on the submit screen. Clicking it while it is selected
 * switches back to balance payment: payType 0, the label "余额" and the WeChat amount hidden.
 * Otherwise it selects WeChat, clears Alipay and UnionPay, sets payType 2 and shows only the
 * WeChat amount. That amount is totalAmount minus the point credit, and in balanceMode 1 minus the
 * user's money too, shown as ￥0.0 when the result is not positive.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class WechatPayToggleListener implements View.OnClickListener {

	public WechatPayToggleListener(final SubmitActivity element) {
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
		if (SubmitActivity.getWechatButton(activity).isSelected()) {
			SubmitActivity.getWechatButton(activity).setSelected(false);
			SubmitActivity.getPayTypeView(activity).setText("余额");
			SubmitActivity.getWechatAmountView(activity).setVisibility(
					View.GONE);
			activity.payType = 0;
		} else {
			SubmitActivity.getAlipayButton(activity).setSelected(false);
			SubmitActivity.getWechatButton(activity).setSelected(true);
			SubmitActivity.getUnionButton(activity).setSelected(false);
			activity.payType = 2;
			// Outside balanceMode 1 only points are deducted; the balance is ignored.
			if (activity.balanceMode!=1) {
				int ponits = 0;

				for (int i = 0; i < activity.suborders.size(); i++) {
					ponits += activity.suborders.get(i).user_point_num;
				}
				// Each suborder's user_point_num is summed and divided by ten. For example, 30
				// points give 3.0 off, so a totalAmount of 12 shows ￥9.
				double point = Math.round(ponits * 1) / 10.0;
				if (activity.totalAmount - point > 0) {
					SubmitActivity.getWechatAmountView(activity).setText(
							"￥"
									+ Validate.format(activity.totalAmount - point));
				} else {
					SubmitActivity.getWechatAmountView(activity).setText(
							"￥0.0");
				}
			} else {
				// A balance greater than the total means nothing is owed through WeChat, so points
				// are not summed. When the balance equals the total, the subtraction gives minus
				// the point credit, which shows ₩0.0 as well. userInfo.money must be numeric for
				// Double.valueOf.
				if (Double.valueOf(activity.userInfo.money) > activity.totalAmount) {
					SubmitActivity.getWechatAmountView(activity).setText(
							"￥0.0");
				} else {
					int ponits = 0;

					for (int i = 0; i < activity.suborders.size(); i++) {
						ponits += activity.suborders.get(i).user_point_num;
					}
					double point = Math.round(ponits * 1) / 10.0;
					if (activity.totalAmount - point
							- Double.valueOf(activity.userInfo.money) > 0) {
						SubmitActivity.getWechatAmountView(activity).setText(
								"￥"
										+ Validate.format(activity.totalAmount
												- point
												- Double
														.valueOf(activity.userInfo.money)));
					} else {
						SubmitActivity.getWechatAmountView(activity).setText(
								"￥0.0");
					}
				}
			}
			SubmitActivity.getWechatAmountView(activity).setVisibility(
					View.VISIBLE);
			SubmitActivity.getAlipayAmountView(activity).setVisibility(
					View.GONE);
			SubmitActivity.getUnionAmountView(activity).setVisibility(
					View.GONE);
			SubmitActivity.getPayTypeView(activity).setText("微信");
		}
	}
}
