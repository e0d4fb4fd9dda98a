/*
 * Click handler that switches the payment screen to its first mode: it selects the first mode
 * button, clears the other two, shows only the first amount text and sets categoryId to 1, which
 * OnlineCloseListener reads to choose the first payment request.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

public final class WechatLayoutClickListener implements View.OnClickListener {
    final OnlineActivity activity;

    public WechatLayoutClickListener(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A click while the first mode is already selected changes nothing.
        if (!OnlineActivity.getModeOneButton(activity).isSelected()) {
            OnlineActivity.getModeOneButton(activity).setSelected(true);
            OnlineActivity.getModeTwoButton(activity).setSelected(false);
            OnlineActivity.getModeThreeButton(activity).setSelected(false);
            OnlineActivity.getAmountTextOne(activity).setVisibility(View.VISIBLE);
            OnlineActivity.getAmountTextTwo(activity).setVisibility(View.GONE);
            OnlineActivity.getAmountTextThree(activity).setVisibility(View.GONE);
            activity.categoryId = 1;
        }
    }
}
