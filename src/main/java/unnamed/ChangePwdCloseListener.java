/*
 * Closes the password-change screen on click by finishing the activity held in the screen's
 * mActivity field rather than the screen object itself.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserChangePwdActivity;

public final class ChangePwdCloseListener implements View.OnClickListener {
   final UserChangePwdActivity userChangePwdActivity;

   public ChangePwdCloseListener(UserChangePwdActivity userChangePwdActivity) {
      this.userChangePwdActivity = userChangePwdActivity;
   }

   @Override
   public final void onClick(View v) {
      this.userChangePwdActivity.mActivity.finish();
   }
}
