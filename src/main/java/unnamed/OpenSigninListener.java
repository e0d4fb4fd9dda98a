/*
 * On click, starts SigninActivity and finishes the signup screen. This mirrors the sign-in
 * screen's own switch to signup, so the two replace each other rather than stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.user.SigninActivity;

public final class OpenSigninListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public OpenSigninListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(this.signUpActivity.mContext, SigninActivity.class);
      this.signUpActivity.startActivity(intent);
      this.signUpActivity.finish();
   }
}
