/*
 * On click, starts GetPSWActivity from the sign-in screen, building the intent with the screen's
 * mContext. The sign-in screen is not finished, so it stays beneath the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.GetPSWActivity;
import com.selmerix.chuanmei.user.SigninActivity;

public final class OpenGetPswListener implements View.OnClickListener {
   final SigninActivity signInActivity;

   public OpenGetPswListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(this.signInActivity.mContext, GetPSWActivity.class);
      this.signInActivity.startActivity(intent);
   }
}
