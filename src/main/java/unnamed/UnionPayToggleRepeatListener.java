/*
 * Toggles UnionPay as the payment method on the submit screen. A second click on a selected
 * UnionPay button returns to balance payment, with payType 0, the label "余额" and its amount
 * hidden. Otherwise Alipay and WeChat are deselected, UnionPay is selected with payType 3, and
 * only the UnionPay amount is shown. That amount is totalAmount minus the point credit, and in
 * balanceMode 1 also minus the user's money, shown as ￥0.0 when not positive.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class UnionPayToggleRepeatListener implements View.OnClickListener {

	public UnionPayToggleRepeatListener(final SubmitActivity element) {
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
			
			// Outside balanceMode 1 only points are deducted.
			if (activity.balanceMode!=1) {
				int ponits = 0;

				for (int i = 0; i < activity.suborders.size(); i++) {
					ponits += activity.suborders.get(i).user_point_num;
				}
				// Ten points count as one unit. For example, 15 points give 1.5 off, so a
				// totalAmount of 20 shows ￥18.5.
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
				// A balance above the total leaves nothing to pay by card, so ￥0.0 is shown
				// without summing points. Equal values go to the subtraction, which then cannot be
				// positive. A non-numeric money string makes Double.valueOf throw.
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
