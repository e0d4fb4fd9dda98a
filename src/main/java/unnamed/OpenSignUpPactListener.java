/*
 * On click, opens SignUpPactActivity from the signup screen using its mContext. Unlike the switch
 * to sign-in, the signup screen is not finished and stays beneath the pact screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.user.SignUpPactActivity;

public final class OpenSignUpPactListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public OpenSignUpPactListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(this.signUpActivity.mContext, SignUpPactActivity.class);
      this.signUpActivity.startActivity(intent);
   }
}
