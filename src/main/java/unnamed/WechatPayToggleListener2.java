/*
 * Switches WeChat payment on or off on EventSubmitActivity via balancePayButton, using the shared
 * alipaySelected code: 2 when on, 0 when off. When on, the Alipay and UnionPay buttons are cleared
 * and only discountView shows the owed amount.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class WechatPayToggleListener2 implements View.OnClickListener {
    final EventSubmitActivity activity;

    public WechatPayToggleListener2(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        // Turning WeChat off hides discountView and zeroes the code without touching the other
        // buttons.
        if (activity.balancePayButton.isSelected()) { // 取消微信支付
            activity.balancePayButton.setSelected(false);
            activity.discountView.setVisibility(View.GONE);
            activity.alipaySelected = 0;
        } else { // 微信支付
            activity.alipayButton.setSelected(false);
            activity.balancePayButton.setSelected(true);
            EventSubmitActivity.getPayButton(activity).setSelected(false);
            activity.alipaySelected = 2;
            // The comparison is strict. With applyMoney "30", money "30" gives
            // Validate.format(0.0), money "12" gives Validate.format(18.0), and money "35" gives
            // the literal "￥0.0". Both strings must parse as doubles.
            if (activity.wechatSelected == 1) {
                // 使用余额时，要判断余额是否够付
              if (Double.valueOf(activity.money) > Double.valueOf(activity.applyMoney)) {
                activity.discountView.setText("\uffe50.0");
              } else {
                activity.discountView.setText(
                    "\uffe5" + Validate.format(Double.valueOf(activity.applyMoney)
                    - Double.valueOf(activity.money)));
              }
            } else {
                activity.discountView.setText("\uffe5" + activity.applyMoney);
            }
            activity.discountView.setVisibility(View.VISIBLE);
            activity.priceView.setVisibility(View.GONE);
            EventSubmitActivity.getTipView(activity).setVisibility(View.GONE);
        }
    }
}
