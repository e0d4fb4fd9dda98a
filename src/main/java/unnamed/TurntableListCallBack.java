/*
 * Builds the turntable from the award list reply. The JSON is read as an ArrayList<TurnType> into
 * turnList, which TurntableDrawCallBack later searches by award_id; a MyTurnplateView is then made
 * from that list, takes the activity as its listener and is added to awardLayout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.widget.MyTurnplateView;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;

public final class TurntableListCallBack extends CallBack {
    final TurntableActivity activity;

    public TurntableListCallBack(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onSuccess(String result) {
        Gson gson = new Gson();
        // The TypeToken subclass supplies the generic list type, which a plain class literal could
        // not express.
        Type awardType = new TurnTypeListToken(this).getType();

        try {
            activity.turnList = gson.fromJson(result, awardType);
            // Sizes are dp values scaled by display density; e.g. density 2.0 gives 320 px for the
            // first two, and the third is getTurnLimit times the density.
            activity.turnplateView = new MyTurnplateView(activity.mActivity, (int)(activity.displayMetrics.density * 160), (int)(activity.displayMetrics.density * 160), (int)(activity.displayMetrics.density * TurntableActivity.getTurnLimit(activity)), activity.turnList);
            activity.turnplateView.setOnTurnplateListener(activity);
            // The wheel is added only after a successful parse; on a syntax error no wheel is
            // created.
            activity.awardLayout.addView(activity.turnplateView);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void setExtra(Object extra) {
        super.setExtra(extra);
    }

    public final void onFailure(String message) {
        super.onFailure(message);

        activity.showMessage(message);
    }
}
