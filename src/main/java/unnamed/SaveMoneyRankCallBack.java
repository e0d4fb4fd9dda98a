package unnamed;

import com.google.gson.Gson;
import com.selmerix.chuanmei.home.SaveMoneyActivity;
import com.selmerix.chuanmei.type.SaveMoneyRank;
import com.zalritor.api.CallBack;

/**
 * Stores the rank data and copies month and year into the activity state.
 */
public final class SaveMoneyRankCallBack extends CallBack {
    final SaveMoneyActivity activity;

    public SaveMoneyRankCallBack(SaveMoneyActivity savemoneyactivity) {
        super();
        activity = savemoneyactivity;
    }

    public final void onSuccess(String result) {
        Gson gson = new Gson();
        try {
            SaveMoneyActivity.setSaveMoneyRank(activity, gson.fromJson(result, SaveMoneyRank.class));
            // Gson can return null, for example for an empty body, so the copies are skipped in
            // that case.
            if(SaveMoneyActivity.getSaveMoneyRank(activity) != null) {
                SaveMoneyActivity.setMonth(activity, SaveMoneyActivity.getSaveMoneyRank(activity).month); 
                SaveMoneyActivity.setYear(activity, SaveMoneyActivity.getSaveMoneyRank(activity).year);
                // The month rank and year rank are set from the activity's own current values, not
                // from the response.
                SaveMoneyActivity.setMonthRank(activity, SaveMoneyActivity.getMonthRank(activity));
                SaveMoneyActivity.setYearRank(activity, SaveMoneyActivity.getYearRank(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);
    }
}
