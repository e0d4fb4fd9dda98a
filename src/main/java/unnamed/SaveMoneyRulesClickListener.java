/*
 * Opens SaveMoneyRulesActivity from SaveMoneyActivity, using the activity's mContext for the
 * intent, when the rules view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.home.SaveMoneyActivity;
import com.selmerix.chuanmei.home.SaveMoneyRulesActivity;

public final class SaveMoneyRulesClickListener implements android.view.View.OnClickListener {
    final SaveMoneyActivity activity;

    public SaveMoneyRulesClickListener(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.mContext, SaveMoneyRulesActivity.class);
        activity.startActivity(intent);
    }
}
