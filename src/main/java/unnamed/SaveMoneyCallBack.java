/*
 * Parses the savings summary reply into a SaveMoney object, stores it on the SaveMoneyActivity and
 * writes its month and year values into four summary texts.
 */
package unnamed;

import com.google.gson.Gson;
import com.selmerix.chuanmei.home.SaveMoneyActivity;
import com.selmerix.chuanmei.type.SaveMoney;
import com.zalritor.api.CallBack;

public final class SaveMoneyCallBack extends CallBack {
    final SaveMoneyActivity activity;

    public SaveMoneyCallBack(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onSuccess(String result) {
        Gson gson = new Gson();

        try {
            // The object is stored first, because each line below reads it back through
            // getSaveMoney.
            SaveMoneyActivity.setSaveMoney(activity, gson.fromJson(result, SaveMoney.class));
            // The amounts get a "￥" prefix and the ranks are shown as they arrive: month and
            // month_rank fill the first two texts, year and year_rank the last two.
            SaveMoneyActivity.getSummaryTotal(activity).setText("￥" + SaveMoneyActivity.getSaveMoney(activity).month);
            SaveMoneyActivity.getSummaryRank(activity).setText(SaveMoneyActivity.getSaveMoney(activity).month_rank);
            SaveMoneyActivity.getSummaryAmount(activity).setText("￥" + SaveMoneyActivity.getSaveMoney(activity).year);
            SaveMoneyActivity.getSummaryCount(activity).setText(SaveMoneyActivity.getSaveMoney(activity).year_rank);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);
    }
}
