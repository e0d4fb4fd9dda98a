/*
 * Toggles the wechatPayButton flag, which the method listeners read as wechatSelected. It then
 * rewrites the amount text of whichever method alipaySelected currently names, so the shown price
 * follows the toggle at once. Switching the flag off puts back the full applyMoney. Switching it
 * on subtracts money, floored at "￥0.0". Only text is set here, never visibility, so whichever
 * view the method listener made visible stays as it was.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class BalanceSwitchListener implements View.OnClickListener {
    final EventSubmitActivity activity;

    public BalanceSwitchListener(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.wechatPayButton.isSelected()) {
            activity.wechatPayButton.setSelected(false);
            activity.wechatSelected = 0;

            // Each case writes applyMoney, unformatted, into the view the matching method listener
            // uses: priceView for 1, discountView for 2, the tip view for 3. With code 0 no method
            // is chosen, so default changes nothing.
            switch (activity.alipaySelected) {
                case 1: // 支付宝
                    activity.priceView.setText("\uffe5" + activity.applyMoney);
                    break;
                case 2: // 微信支付
                    activity.discountView.setText("\uffe5" + activity.applyMoney);
                    break;
                case 3: // 银联
                    EventSubmitActivity.getTipView(activity)
                            .setText("\uffe5" + activity.applyMoney);
                    break;

                default:
                    break;
            }
        } else {
            activity.wechatPayButton.setSelected(true);
            activity.wechatSelected = 1;

            // Same subtraction the method listeners apply, chosen by a strict comparison. With
            // applyMoney "80", money "50" gives "￥" + Validate.format(30.0), money "80" gives
            // Validate.format(0.0), and money "90" gives the literal "￥0.0". Both strings must
            // parse as doubles.
            switch (activity.alipaySelected) {
                case 1: // 支付宝
                    if (Double.valueOf(activity.money) > Double.valueOf(activity.applyMoney)) {
                        activity.priceView.setText("\uffe50.0");
                    } else {
                        activity.priceView.setText("\uffe5"
                                + Validate.format(Double.valueOf(activity.applyMoney)
                                        - Double.valueOf(activity.money)));
                    }
                    break;
                case 2: // 微信支付
                    if (Double.valueOf(activity.money) > Double.valueOf(activity.applyMoney)) {
                        activity.discountView.setText("\uffe50.0");
                    } else {
                        activity.discountView.setText("\uffe5"
                                + Validate.format(Double.valueOf(activity.applyMoney)
                                        - Double.valueOf(activity.money)));
                    }
                    break;
                case 3: // 银联支付
                    if (Double.valueOf(activity.money) > Double.valueOf(activity.applyMoney)) {
                        EventSubmitActivity.getTipView(activity).setText("\uffe50.0");
                    } else {
                        EventSubmitActivity.getTipView(activity).setText(
                                "\uffe5" + Validate.format(Double.valueOf(activity.applyMoney)
                                        - Double.valueOf(activity.money)));
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
