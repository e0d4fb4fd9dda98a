/*
 * Finishes the signup activity given at construction whenever its view is clicked; nothing is sent
 * or stored.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SignUpActivity;

public final class SignUpCloseListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public SignUpCloseListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      this.signUpActivity.finish();
   }
}
