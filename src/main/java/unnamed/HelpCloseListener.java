/*
 * Finishes the help activity it was constructed with whenever its view is clicked; no other state
 * is touched.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserHelpActivity;

public final class HelpCloseListener implements View.OnClickListener {
   final UserHelpActivity userHelpActivity;

   public HelpCloseListener(UserHelpActivity userHelpActivity) {
      this.userHelpActivity = userHelpActivity;
   }

   @Override
   public final void onClick(View v) {
      this.userHelpActivity.finish();
   }
}
