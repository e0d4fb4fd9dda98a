/*
 * Handles the reply to an award submission from TurntableAwardActivity. On success it parses a
 * CodeResponse, shows its message, broadcasts an award refresh and closes the screen; on failure
 * it shows the failure message and keeps the screen open.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmerix.chuanmei.home.TurntableAwardActivity;
import com.selmerix.chuanmei.type.CodeResponse;
import com.zalritor.api.CallBack;

public final class TurntableAwardCallBack extends CallBack {
    final TurntableAwardActivity activity;

    public TurntableAwardCallBack(TurntableAwardActivity turntableawardactivity) {
        super();
        activity = turntableawardactivity;
    }

    public final void onSuccess(String message) {
        Gson gson = new Gson();

        try {
            // If parsing throws, the catch skips the message, the broadcast and finish, so the
            // screen stays open.
            activity.codeResponse = gson.fromJson(message, CodeResponse.class);
            activity.showMessage(activity.codeResponse.message);

            // The "com.selmerix.award.refresh" broadcast is sent before finish() so listeners can
            // reload their award lists.
            Intent intent = new Intent();
            intent.setAction("com.selmerix.award.refresh");
            activity.sendBroadcast(intent);

            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);

        activity.showMessage(message);
    }
}
