/*
 * Toggles Alipay as the payment method on the submit screen. A click while Alipay is selected
 * reverts to balance payment: payType 0, the label reads "余额" and the Alipay amount is hidden.
 * Otherwise it selects Alipay, clears WeChat and UnionPay, sets payType 1 and shows only the
 * Alipay amount due. That amount is totalAmount minus a point credit, and in balanceMode 1 also
 * minus the user's money, with ￥0.0 as the lowest value shown.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class BalancePayToggleListener implements View.OnClickListener {

	public BalancePayToggleListener(final SubmitActivity element) {
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
		if (SubmitActivity.getAlipayButton(activity).isSelected()) {
			SubmitActivity.getAlipayButton(activity).setSelected(false);
			SubmitActivity.getPayTypeView(activity).setText("余额");
			SubmitActivity.getAlipayAmountView(activity).setVisibility(
					View.GONE);
			activity.payType = 0;
		} else {
			SubmitActivity.getAlipayButton(activity).setSelected(true);
			SubmitActivity.getWechatButton(activity).setSelected(false);
			SubmitActivity.getUnionButton(activity).setSelected(false);
			activity.payType = 1;
			
			// Outside balanceMode 1 the balance is not applied, so only points reduce the amount
			// due.
			if (activity.balanceMode!=1) {
				int ponits = 0;

				for (int i = 0; i < activity.suborders.size(); i++) {
					ponits += activity.suborders.get(i).user_point_num;
				}
				// Points summed over all suborders convert at ten per unit. For example, 25 points
				// give 2.5 off, so a totalAmount of 100 shows ￥97.5.
				double point = Math.round(ponits * 1) / 10.0;
				if (activity.totalAmount - point > 0) {
					SubmitActivity.getAlipayAmountView(activity).setText(
							"￥"
									+ Validate.format(activity.totalAmount - point));
				} else {
					SubmitActivity.getAlipayAmountView(activity).setText(
							"￥0.0");
				}

			} else {
				// A balance larger than the total covers it all, so the point sum is skipped. When
				// money equals the total, the subtraction below gives minus the point credit,
				// which is not positive, so ￥0.0 is shown. userInfo.money must parse as a number,
				// or Double.valueOf throws.
				if (Double.valueOf(activity.userInfo.money) > activity.totalAmount) {
					SubmitActivity.getAlipayAmountView(activity).setText(
							"￥0.0");
				} else {
					int ponits = 0;

					for (int i = 0; i < activity.suborders.size(); i++) {
						ponits += activity.suborders.get(i).user_point_num;
					}
					double point = Math.round(ponits * 1) / 10.0;
					if (activity.totalAmount - point
							- Double.valueOf(activity.userInfo.money) > 0) {
						SubmitActivity.getAlipayAmountView(activity).setText(
								"￥"
										+ Validate.format(activity.totalAmount
												- point
												- Double
														.valueOf(activity.userInfo.money)));
					} else {
						SubmitActivity.getAlipayAmountView(activity).setText(
								"￥0.0");
					}
				}
			}

			SubmitActivity.getAlipayAmountView(activity)
					.setVisibility(View.VISIBLE);
			SubmitActivity.getWechatAmountView(activity).setVisibility(
					View.GONE);
			SubmitActivity.getUnionAmountView(activity).setVisibility(
					View.GONE);
			SubmitActivity.getPayTypeView(activity).setText("支付宝");
		}
	}
}
