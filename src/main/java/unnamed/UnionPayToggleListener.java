/*
 * Toggles UnionPay as the payment method on the submit screen. Clicking it while it is selected
 * falls back to balance payment: payType 0, the label "余额" and the UnionPay amount hidden.
 * Otherwise it deselects Alipay and WeChat, selects UnionPay, sets payType 3 and shows only the
 * UnionPay amount. That amount is totalAmount minus the point credit, and in balanceMode 1 minus
 * the user's money as well, with ￥0.0 as the lowest value shown.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class UnionPayToggleListener implements View.OnClickListener {

	public UnionPayToggleListener(final SubmitActivity element) {
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
		if (SubmitActivity.getUnionButton(activity).isSelected()) {
			SubmitActivity.getUnionButton(activity).setSelected(false);
			SubmitActivity.getPayTypeView(activity).setText("余额");
			SubmitActivity.getUnionAmountView(activity).setVisibility(
					View.GONE);
			activity.payType = 0;
		} else {
			SubmitActivity.getAlipayButton(activity).setSelected(false);
			SubmitActivity.getWechatButton(activity).setSelected(false);
			SubmitActivity.getUnionButton(activity).setSelected(true);
			activity.payType = 3;
			
			// The balance is applied only in balanceMode 1.
			if (activity.balanceMode!=1) {
				int ponits = 0;

				for (int i = 0; i < activity.suborders.size(); i++) {
					ponits += activity.suborders.get(i).user_point_num;
				}
				// The summed user_point_num over all suborders is divided by ten. For example, 40
				// points give 4.0 off, so a totalAmount of 50 shows ￥46.
				double point = Math.round(ponits * 1) / 10.0;
				if (activity.totalAmount - point > 0) {
					SubmitActivity.getUnionAmountView(activity).setText(
							"￥"
									+ Validate.format(activity.totalAmount - point));
				} else {
					SubmitActivity.getUnionAmountView(activity).setText(
							"￥0.0");
				}
			} else {
				// If the balance exceeds the total, the payment needed is ￥0.0 and points are not
				// summed. An equal balance reaches the subtraction, whose result is then not
				// positive, so it also shows ￥0.0. userInfo.money must parse as a number.
				if (Double.valueOf(activity.userInfo.money) > activity.totalAmount) {
					SubmitActivity.getUnionAmountView(activity).setText(
							"￥0.0");
				} else {
					int ponits = 0;

					for (int i = 0; i < activity.suborders.size(); i++) {
						ponits += activity.suborders.get(i).user_point_num;
					}
					double point = Math.round(ponits * 1) / 10.0;
					if (activity.totalAmount - point
							- Double.valueOf(activity.userInfo.money) > 0) {
						SubmitActivity.getUnionAmountView(activity).setText(
								"￥"
										+ Validate.format(activity.totalAmount
												- point
												- Double
														.valueOf(activity.userInfo.money)));
					} else {
						SubmitActivity.getUnionAmountView(activity).setText(
								"￥0.0");
					}
				}
			}
			SubmitActivity.getWechatAmountView(activity).setVisibility(
					View.GONE);
			SubmitActivity.getAlipayAmountView(activity).setVisibility(
					View.GONE);
			SubmitActivity.getUnionAmountView(activity).setVisibility(
					View.VISIBLE);
			SubmitActivity.getPayTypeView(activity).setText("银联");
		}
	}
}
