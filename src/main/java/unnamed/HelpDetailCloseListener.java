/*
 * Finishes the help-detail activity passed at construction whenever the attached view is clicked;
 * the activity is kept in a final field and nothing else is stored.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserHelpDeticalActivity;

public final class HelpDetailCloseListener implements View.OnClickListener {
   final UserHelpDeticalActivity userHelpDetailActivity;

   public HelpDetailCloseListener(UserHelpDeticalActivity userHelpDetailActivity) {
      this.userHelpDetailActivity = userHelpDetailActivity;
   }

   @Override
   public final void onClick(View v) {
      this.userHelpDetailActivity.finish();
   }
}
