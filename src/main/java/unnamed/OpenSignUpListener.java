/*
 * On click, opens SignUpActivity from the sign-in screen and then finishes the sign-in screen, so
 * the two screens replace each other rather than stack up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.user.SigninActivity;

public final class OpenSignUpListener implements View.OnClickListener {
   final SigninActivity signInActivity;

   public OpenSignUpListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(this.signInActivity.mContext, SignUpActivity.class);
      this.signInActivity.startActivity(intent);
      this.signInActivity.finish();
   }
}
