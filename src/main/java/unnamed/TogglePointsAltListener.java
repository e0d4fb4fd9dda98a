/*
 * Flips the use-balance check and isCashMode between 1 and 0, then refreshes the price panel so
 * the totals follow the change.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 开关使用余额 */
public final class TogglePointsAltListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public TogglePointsAltListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (Submit_3Activity.getBalanceCheck(activity).isSelected()) {
			Submit_3Activity.getBalanceCheck(activity).setSelected(false);
			// With isCashMode at 0, the submit listener demands a payment method.
			activity.isCashMode = (0);
		} else {
			Submit_3Activity.getBalanceCheck(activity).setSelected(true);
			activity.isCashMode = (1);
		}
		// 刷新价格面板
		activity.refresh();
	}
}
