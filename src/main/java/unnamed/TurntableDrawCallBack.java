/*
 * Handles the draw reply for a TurntableActivity. The awarded TurnType is stored, the day count is
 * requested again, and the wheel position whose award_id equals the award's id is found; the wheel
 * then gets that position and starts spinning. On failure the message appears in the result layout
 * under a notice title and setTuningFalse is called on the wheel.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.type.TurnType;
import com.zalritor.api.CallBack;

public final class TurntableDrawCallBack extends CallBack {
    final TurntableActivity activity;

    public TurntableDrawCallBack(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onSuccess(String message) {
        Gson gson = new Gson();

        try {
            TurntableActivity.setAwardTurn(activity, gson.fromJson(message, TurnType.class));
        } catch (JsonSyntaxException e) {
            // On a syntax error awardTurn keeps its earlier value, and the steps below still run
            // with it.
            e.printStackTrace();
        }

        // The day count is refreshed after every successful reply, whether or not a wheel position
        // matches.
        new Api(activity.dayCountCallBack, activity.mApp).getUserDayCount(
                                                                 activity.mApp.getPreference("city_id"));

        // -1 means no wheel position matched the award.
        int index = -1;

        // The first match wins; e.g. award_ids [5, 8, 9] with award id 8 give index 1, and a null
        // awardTurn leaves index at -1.
        for (int i = 0; i < activity.turnList.size(); i++) {
            if (TurntableActivity.getAwardTurn(activity) != null && TurntableActivity.getAwardTurn(activity).id == activity.turnList.get(i).award_id) {
                index = i;

                break;
            }
        }

        if (index >= 0) {
            activity.turnplateView.setResult(index);
            activity.turnplateView.startTurnplate();
        } else {
            // With no match the wheel is not started and only this message appears.
            activity.showMessage("转盘出错了！");
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);

        TurntableActivity.getTitleText(activity).setText("友情提示");
        activity.messageText.setText(message);
        activity.resultLayout.setVisibility(View.VISIBLE);
        activity.turnplateView.setTuningFalse();
    }

    public final void setExtra(Object extra) {
        super.setExtra(extra);
    }
}
