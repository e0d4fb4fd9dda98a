/*
 * Switches UnionPay on or off on EventSubmitActivity through the shared alipaySelected code, which
 * becomes 3 when on and 0 when off. Turning it on unselects the Alipay and balancePay buttons,
 * shows the owed amount in the tip view and hides priceView and discountView.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class UnionPayToggleListener3 implements View.OnClickListener {
    final EventSubmitActivity activity;

    public UnionPayToggleListener3(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        // Turning UnionPay off touches only its own button and the tip view; the balance flag
        // keeps its value.
        if (EventSubmitActivity.getPayButton(activity).isSelected()) { // 取消
            EventSubmitActivity.getPayButton(activity).setSelected(false); 
            EventSubmitActivity.getTipView(activity).setVisibility(View.GONE);
            activity.alipaySelected = 0;
        } else { // 银联支付
            activity.alipayButton.setSelected(false);
            activity.balancePayButton.setSelected(false);
            EventSubmitActivity.getPayButton(activity).setSelected(true);
            activity.alipaySelected = 3;
            // The zero text needs money strictly above applyMoney. For example, applyMoney "40"
            // and money "40" give Validate.format(0.0), and money "10" gives
            // Validate.format(30.0). Non-numeric strings make Double.valueOf throw
            // NumberFormatException.
            if (activity.wechatSelected == 1) {
              if (Double.valueOf(activity.money) > Double.valueOf(activity.applyMoney)) {
                EventSubmitActivity.getTipView(activity).setText("\uffe50.0");
              } else {
                EventSubmitActivity.getTipView(activity).setText(
                    "\uffe5" + Validate.format(Double.valueOf(activity.applyMoney)
                    - Double.valueOf(activity.money)));
              }
            } else {
                EventSubmitActivity.getTipView(activity).setText("\uffe5" + activity.applyMoney);
            }
            EventSubmitActivity.getTipView(activity).setVisibility(View.VISIBLE);
            activity.discountView.setVisibility(View.GONE);
            activity.priceView.setVisibility(View.GONE);
        }
    }
}
