/*
 * Parses the rank reply into a SaveMoneyRank, stores it on the SaveMoneyActivity, then stores its
 * month and year lists and fills both rank views from them.
 */
package unnamed;

import com.google.gson.Gson;
import com.selmerix.chuanmei.home.SaveMoneyActivity;
import com.selmerix.chuanmei.type.SaveMoneyRank;
import com.zalritor.api.CallBack;

public final class SaveMoneyRankCallBack extends CallBack {
    final SaveMoneyActivity activity;

    public SaveMoneyRankCallBack(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onSuccess(String result) {
        Gson gson = new Gson();
        try {
            SaveMoneyActivity.setRankInfo(activity, gson.fromJson(result, SaveMoneyRank.class));
            // A null parse result stops here, so neither list is replaced or redrawn.
            if(SaveMoneyActivity.getRankInfo(activity) != null) {
                SaveMoneyActivity.setMonthRanks(activity, SaveMoneyActivity.getRankInfo(activity).month); 
                SaveMoneyActivity.setYearRanks(activity, SaveMoneyActivity.getRankInfo(activity).year);
                // The month and year rank rows are then filled from the lists just stored.
                SaveMoneyActivity.fillMonthRanks(activity, SaveMoneyActivity.getMonthRanks(activity));
                SaveMoneyActivity.fillYearRanks(activity, SaveMoneyActivity.getYearRanks(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);
    }
}
