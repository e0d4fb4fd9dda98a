/*
 * Switches the SaveMoneyActivity to its year view: the year tab is selected and its rank list
 * shown, while the month tab is deselected and its list hidden.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.SaveMoneyActivity;

public final class SaveMoneyYearTabListener implements android.view.View.OnClickListener {
    final SaveMoneyActivity activity;

    public SaveMoneyYearTabListener(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onClick(View v) {
        SaveMoneyActivity.getMonthTab(activity).setSelected(false);
        SaveMoneyActivity.getYearTab(activity).setSelected(true);
        SaveMoneyActivity.getMonthRankList(activity).setVisibility(View.GONE);
        SaveMoneyActivity.getYearRankList(activity).setVisibility(View.VISIBLE);
    }
}
