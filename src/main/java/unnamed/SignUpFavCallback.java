/*
 * Handles the reply to an event favorite request. A parsed FavResponse is stored on the activity
 * and its message shown, and on failure the error text is shown instead. In both cases the right
 * arrow button is enabled again, since the favorite listener disabled it while the request ran.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class SignUpFavCallback extends CallBack {

    final SignUpViewActivity activity;

    public SignUpFavCallback(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            // favResponse 返回信息，活动收藏与收藏成功
            activity.favResponse = gson.fromJson(json, FavResponse.class);
            activity.showMessage(activity.favResponse.message);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        SignUpViewActivity.getRightArrowButton(activity).setEnabled(true);
    }

    @Override
    public void onFailure(String error_msg) {
        super.onFailure(error_msg);
        activity.showMessage(error_msg);
        SignUpViewActivity.getRightArrowButton(activity).setEnabled(true);
    }

}
