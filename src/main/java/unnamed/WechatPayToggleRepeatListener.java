/*
 * Toggles WeChat as the payment method on the submit screen. A click on the already selected
 * WeChat button restores balance payment: payType 0, the label "余额" and the WeChat amount hidden.
 * Otherwise WeChat becomes the only selected method with payType 2, and its amount is shown while
 * the Alipay and UnionPay amounts are hidden. The amount is totalAmount minus the point credit,
 * and in balanceMode 1 minus the user's money as well, shown as ￥0.0 when not positive.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class WechatPayToggleRepeatListener implements View.OnClickListener {

	public WechatPayToggleRepeatListener(final SubmitActivity element) {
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
			
			// The balance is used only in balanceMode 1; otherwise only points count.
			if (activity.balanceMode!=1) {
				int ponits = 0;

				for (int i = 0; i < activity.suborders.size(); i++) {
					ponits += activity.suborders.get(i).user_point_num;
				}
				// The point credit is the summed points divided by ten. For example, 55 points
				// give 5.5 off, so a totalAmount of 60 shows ￥54.5.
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
				// If the balance exceeds the total, ￥0.0 is shown and the point loop is skipped.
				// An exactly equal balance falls into the subtraction, which then yields a result
				// that is not positive, so ￥0.0 as well. A non-numeric money string makes
				// Double.valueOf throw.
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
