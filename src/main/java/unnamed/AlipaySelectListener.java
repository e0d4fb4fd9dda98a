/*
 * Toggles Alipay as the payment method on EventSubmitActivity. The three method buttons stay
 * mutually exclusive through the shared alipaySelected code: 1 Alipay, 2 WeChat, 3 UnionPay, 0
 * none. When Alipay is switched on, the amount owed goes in priceView and the other two amount
 * views are hidden.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class AlipaySelectListener implements View.OnClickListener {
    final EventSubmitActivity activity;

    public AlipaySelectListener(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        // Deselecting clears only this button and priceView and resets the code to 0. The other
        // buttons and wechatSelected keep their state.
        if (activity.alipayButton.isSelected()) { // 取消支付宝支付
            activity.alipayButton.setSelected(false);
            activity.priceView.setVisibility(View.GONE);
            activity.alipaySelected = 0;
        } else { // 支付宝支付
            activity.alipayButton.setSelected(true);
            activity.balancePayButton.setSelected(false);
            EventSubmitActivity.getPayButton(activity).setSelected(false);
            activity.alipaySelected = 1;
            // With wechatSelected at 1, the owed amount is applyMoney less money, floored at zero.
            // For example, applyMoney "100" and money "30" give "￥" + Validate.format(70.0), while
            // money "120" gives "￥0.0". Without the flag, applyMoney is shown unformatted. Both
            // strings must parse as doubles.
            if (activity.wechatSelected == 1) {
                // 使用余额时，要判断余额是否够付
              if (Double.valueOf(activity.money) > Double.valueOf(activity.applyMoney)) {
                activity.priceView.setText("\uffe50.0");
              } else {
                activity.priceView.setText(
                    "\uffe5" + Validate.format(Double.valueOf(activity.applyMoney)
                    - Double.valueOf(activity.money)));
              }
            } else {
                activity.priceView.setText("\uffe5" + activity.applyMoney);
            }
            activity.priceView.setVisibility(View.VISIBLE);
            activity.discountView.setVisibility(View.GONE);
            EventSubmitActivity.getTipView(activity).setVisibility(View.GONE);
        }
    }
}
