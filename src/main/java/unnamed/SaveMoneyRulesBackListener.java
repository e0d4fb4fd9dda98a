/*
 * Finishes the SaveMoneyRulesActivity when its back view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.SaveMoneyRulesActivity;

public final class SaveMoneyRulesBackListener implements android.view.View.OnClickListener {
    final SaveMoneyRulesActivity activity;

    public SaveMoneyRulesBackListener(SaveMoneyRulesActivity savemoneyrulesactivity) {
        super();
        activity = savemoneyrulesactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
