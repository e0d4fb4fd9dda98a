/*
 * Handles the reply to a sign-in request. The parsed response is stored on the activity. When the
 * response carries a message, it is shown and the sign status and sign record requests are sent
 * again to refresh the screen. The current time is then saved as the login time and a broadcast is
 * sent.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.FirstResponse;
import com.zalritor.api.CallBack;

public final class FirstLoginCheckInCallback extends CallBack {
    final FirstLoginActivity activity;

    public FirstLoginCheckInCallback(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.showMessage(message);
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            activity.response = ((FirstResponse) gson.fromJson(json, FirstResponse.class));
            if (activity.response.message != null) {
                activity.showMessage(activity.response.message);
                new Api(activity.checkSignCallBack, activity.mApp).check_sign_in();
                new Api(activity.signRecordCallBack, activity.mApp).sign_record();
            }
            // The login receiver compares this saved time's day with today, so saving it here
            // stops that day's reminder. commit writes synchronously.
            activity.mApp.getPref().edit().putLong("login_time", System.currentTimeMillis()).commit();
            Intent intent = new Intent();
            intent.setAction("com.selmerix.everyday");
            activity.sendBroadcast(intent);
            return;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
