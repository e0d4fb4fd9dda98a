/*
 * Shows point values from a network reply in three labels on the first-login screen. Each value is
 * written as a plus sign, the number and the points suffix. A failed request only shows its
 * message.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.type.Point;
import com.zalritor.api.CallBack;

public final class FirstLoginPointCallback extends CallBack {
    final FirstLoginActivity activity;

    public FirstLoginPointCallback(FirstLoginActivity activity) {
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
            Point point = (Point) gson.fromJson(json, Point.class);
            // The feedback, comment and register values go to the title, sign count and signed
            // labels, in that order. For example, feedback = 5 shows "+5分". A parse error leaves
            // all three labels unchanged.
            FirstLoginActivity.getTitleText(activity).setText("+" + point.feedback + "分");
            FirstLoginActivity.getSignCountText(activity).setText("+" + point.comment + "分");
            FirstLoginActivity.getSignedText(activity).setText("+" + point.register + "分");
            return;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
