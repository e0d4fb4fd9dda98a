/*
 * Switches the SaveMoneyActivity to its month view: the month tab is selected and its rank list
 * shown, while the year tab is deselected and its list hidden.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.SaveMoneyActivity;

public final class SaveMoneyMonthTabListener implements android.view.View.OnClickListener {
    final SaveMoneyActivity activity;

    public SaveMoneyMonthTabListener(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onClick(View v) {
        SaveMoneyActivity.getMonthTab(activity).setSelected(true);
        SaveMoneyActivity.getYearTab(activity).setSelected(false);
        SaveMoneyActivity.getMonthRankList(activity).setVisibility(View.VISIBLE);
        SaveMoneyActivity.getYearRankList(activity).setVisibility(View.GONE);
    }
}
