/*
 * Parses the turntable help reply as a HelpType, keeps it in helpInfo and shows its intro in
 * hintText; failures only reach the base CallBack.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.type.HelpType;
import com.zalritor.api.CallBack;

public final class TurntableHelpCallBack extends CallBack {
    final TurntableActivity activity;

    public TurntableHelpCallBack(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onSuccess(String result) {
        Gson gson = new Gson();
        try {
            activity.helpInfo = gson.fromJson(result, HelpType.class);
            activity.hintText.setText(activity.helpInfo.intro);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);
    }
}
