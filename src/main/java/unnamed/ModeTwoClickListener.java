/*
 * Click handler that switches the payment screen to its second mode: it selects the second mode
 * button, clears the other two, shows only the second amount text and sets categoryId to 2, which
 * OnlineCloseListener reads to choose the second payment request.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

public final class ModeTwoClickListener implements View.OnClickListener {
    final OnlineActivity activity;

    public ModeTwoClickListener(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A click while the second mode is already selected changes nothing.
        if (!OnlineActivity.getModeTwoButton(activity).isSelected()) {
            OnlineActivity.getModeTwoButton(activity).setSelected(true);
            OnlineActivity.getModeOneButton(activity).setSelected(false);
            OnlineActivity.getModeThreeButton(activity).setSelected(false);
            OnlineActivity.getAmountTextOne(activity).setVisibility(View.GONE);
            OnlineActivity.getAmountTextTwo(activity).setVisibility(View.VISIBLE);
            OnlineActivity.getAmountTextThree(activity).setVisibility(View.GONE);
            activity.categoryId = 2;
        }
    }
}
