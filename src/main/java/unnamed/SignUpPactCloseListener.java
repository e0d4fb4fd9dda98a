/*
 * Finishes the pact activity passed at construction whenever its view is clicked; it stores
 * nothing else and makes no request.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SignUpPactActivity;

public final class SignUpPactCloseListener implements View.OnClickListener {
   final SignUpPactActivity signUpPactActivity;

   public SignUpPactCloseListener(SignUpPactActivity signUpPactActivity) {
      this.signUpPactActivity = signUpPactActivity;
   }

   @Override
   public final void onClick(View v) {
      this.signUpPactActivity.finish();
   }
}
