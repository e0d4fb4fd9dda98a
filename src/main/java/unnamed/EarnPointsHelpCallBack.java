/*
 * Fills the earn-points screen from a help reply. The JSON is parsed into a HelpType stored on the
 * activity and its intro is shown; then the loading layout is removed and the scroll view is made
 * visible.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.user.UserEarnPointsActivity;
import com.zalritor.api.CallBack;

public final class EarnPointsHelpCallBack extends CallBack {
   final UserEarnPointsActivity userEarnPointsActivity;

   public EarnPointsHelpCallBack(UserEarnPointsActivity userEarnPointsActivity) {
      this.userEarnPointsActivity = userEarnPointsActivity;
   }

   @Override
   public final void onSuccess(String val) {
      Gson gson = new Gson();

      try {
         this.userEarnPointsActivity.helpType = gson.fromJson(val, HelpType.class);
         this.userEarnPointsActivity.introView.setText(this.userEarnPointsActivity.helpType.intro);
      } catch (JsonSyntaxException e) {
         // A parse error only prints the trace, yet the steps after the catch still run, so the
         // scroll view appears with the intro text unchanged.
         e.printStackTrace();
      }

      this.userEarnPointsActivity.dismissLoadingLayout();
      this.userEarnPointsActivity.scrollView.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onFailure(String msg) {
      super.onFailure(msg);
   }
}
