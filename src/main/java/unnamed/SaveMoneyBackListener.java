/*
 * Finishes the SaveMoneyActivity when its back view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.SaveMoneyActivity;

public final class SaveMoneyBackListener implements android.view.View.OnClickListener {
    final SaveMoneyActivity activity;

    public SaveMoneyBackListener(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
