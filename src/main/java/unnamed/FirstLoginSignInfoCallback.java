/*
 * Fills the points area from the sign status reply and stores the parsed response on the activity.
 * A positive today value shows today's points and enables the button. Otherwise tomorrow's points
 * are shown and the button is disabled, relabeled with tomorrow's amount and given another
 * background. A failed request shows its message and hides the loading layout.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.type.FirstResponse;
import com.zalritor.api.CallBack;

public final class FirstLoginSignInfoCallback extends CallBack {
    final FirstLoginActivity activity;

    public FirstLoginSignInfoCallback(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.showMessage(message);
        activity.dismissLoadingLayout();
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            activity.response = ((FirstResponse) gson.fromJson(json, FirstResponse.class));
            // For example, today = 5 shows "5 分". With today = 0 and tommorrow = 10, the label
            // shows "10 分" and the disabled button reads the next-day text ending in 10分.
            if (activity.response.today > 0) {
                FirstLoginActivity.getPointsText(activity).setText(activity.response.today + " 分");
                FirstLoginActivity.getPrevMonthButton(activity).setEnabled(true);
            } else {
                FirstLoginActivity.getPointsText(activity).setText(activity.response.tommorrow + " 分");
                FirstLoginActivity.getPrevMonthButton(activity).setEnabled(false);
                FirstLoginActivity.getPrevMonthButton(activity).setText("明日签到" + activity.response.tommorrow + "分");
                FirstLoginActivity.getPrevMonthButton(activity).setBackgroundResource(2130837588);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // This runs after a parse error too, so any successful reply hides the loading layout and
        // reveals the scroll view.
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }
}
