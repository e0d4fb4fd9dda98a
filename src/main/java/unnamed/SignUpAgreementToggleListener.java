/*
 * Toggles the signup agreement on click: the phone tab's selected state flips, and the get-code
 * button is enabled exactly when the tab is selected.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.SignUpActivity;

public final class SignUpAgreementToggleListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public SignUpAgreementToggleListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      // Both views are set together in each branch, so the button never stays enabled after the
      // tab is deselected.
      if(!SignUpActivity.getPhoneTab(this.signUpActivity).isSelected()) {
         SignUpActivity.getPhoneTab(this.signUpActivity).setSelected(true);
         SignUpActivity.getGetCodeBtn(this.signUpActivity).setEnabled(true);
      } else {
         SignUpActivity.getGetCodeBtn(this.signUpActivity).setEnabled(false);
         SignUpActivity.getPhoneTab(this.signUpActivity).setSelected(false);
      }
   }
}
