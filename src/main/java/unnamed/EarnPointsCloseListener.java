/*
 * Closes the earn-points screen on click by finishing that activity directly; it holds no state
 * beyond the activity passed at construction.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserEarnPointsActivity;

public final class EarnPointsCloseListener implements View.OnClickListener {
   final UserEarnPointsActivity userEarnPointsActivity;

   public EarnPointsCloseListener(UserEarnPointsActivity userEarnPointsActivity) {
      this.userEarnPointsActivity = userEarnPointsActivity;
   }

   @Override
   public final void onClick(View v) {
      this.userEarnPointsActivity.finish();
   }
}
