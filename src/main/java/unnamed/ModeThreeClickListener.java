/*
 * Click handler that switches the payment screen to its third mode: it selects the third mode
 * button, clears the other two, shows only the third amount text and sets categoryId to 3, the
 * value OnlineCloseListener reads to choose the third payment request.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

public final class ModeThreeClickListener implements View.OnClickListener {
    final OnlineActivity activity;
    
    public ModeThreeClickListener(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A click while the third mode is already selected changes nothing.
        if (!OnlineActivity.getModeThreeButton(activity).isSelected()) {
            OnlineActivity.getModeThreeButton(activity).setSelected(true);
            OnlineActivity.getModeTwoButton(activity).setSelected(false);
            OnlineActivity.getModeOneButton(activity).setSelected(false);
            OnlineActivity.getAmountTextOne(activity).setVisibility(View.GONE);
            OnlineActivity.getAmountTextTwo(activity).setVisibility(View.GONE);
            OnlineActivity.getAmountTextThree(activity).setVisibility(View.VISIBLE);
            activity.categoryId = 3;
        }
    }
}
