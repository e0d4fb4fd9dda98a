/*
 * Handles the reply to a sign-up submission. It stores the parsed FavResponse on the activity and
 * broadcasts the apply action. It then shows the agreement layout, re-enables the next button for
 * a retry, or moves on to EventSubmitActivity. Every path that keeps this screen open re-enables
 * the next button, which SignUpSubmitClickListener disabled on submit.
 */
package unnamed;

import android.view.View;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.event.SignUpSubmitActivity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class SignUpSubmitCallback extends CallBack {
    final SignUpSubmitActivity activity;

    public SignUpSubmitCallback(SignUpSubmitActivity pActivity) {
      this.activity = pActivity;
    }

    @Override
    public final void onSuccess(String message) {
        Gson gson = new Gson();
      // A parse failure is logged and clears favResponse, so the paid path below does not use
      // an earlier value.
      try {
        activity.favResponse = gson.fromJson(message, FavResponse.class);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        activity.favResponse = null;
      }
      // The apply broadcast is sent on every success reply, even when parsing failed.
      Intent intent = new Intent();
      intent.setAction("com.selmerix.event.apply");
      activity.sendBroadcast(intent);
      // The money_flag check comes before the null check, so with money_flag 0 the agreement
      // layout appears even if favResponse is null.
      if (activity.recommendType.money_flag == 0) {
        this.activity.agreementLayout.setVisibility(View.VISIBLE);
        
        SignUpSubmitActivity.getNextButton(activity).setEnabled(true);
      } else if (activity.favResponse == null) {
        SignUpSubmitActivity.getNextButton(activity).setEnabled(true);
      } else {
        // The payment screen receives the recommend type and the reply's id and
        // user_available_money as the extras "hotRecommendType", "id" and "money". This screen
        // finishes after starting it.
        Intent detailIntent = new Intent();
        detailIntent.setClass(this.activity.mContext, EventSubmitActivity.class);
        detailIntent.putExtra("hotRecommendType", activity.recommendType);
        detailIntent.putExtra("id", activity.favResponse.id);
        detailIntent.putExtra("money", activity.favResponse.user_available_money);

        this.activity.startActivity(detailIntent);
        activity.finish();
      }
    }

    @Override
    public final void onFailure(String message) {
        // Base handling runs first; the message and the re-enabled button then let the user submit
        // again.
        super.onFailure(message);
        activity.showMessage(message);
        SignUpSubmitActivity.getNextButton(activity).setEnabled(true);
    }
}
