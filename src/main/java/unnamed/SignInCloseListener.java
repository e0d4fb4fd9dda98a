/*
 * Finishes the sign-in activity given at construction whenever its view is clicked; no login state
 * is changed.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SigninActivity;

public final class SignInCloseListener implements View.OnClickListener {
   final SigninActivity signInActivity;

   public SignInCloseListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onClick(View v) {
      this.signInActivity.finish();
   }
}
