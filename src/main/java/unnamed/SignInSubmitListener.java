/*
 * Validates the phone and password on the sign-in screen. If both pass, it hides the keyboard and
 * sends a sign-in request whose reply goes to the screen's loginCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.SigninActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class SignInSubmitListener implements View.OnClickListener {
   final SigninActivity signInActivity;

   public SignInSubmitListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onClick(View v) {
      // The phone is stored on the activity rather than in a local, because SignInCallBack later
      // saves it as the phone preference.
      this.signInActivity.phone = SigninActivity.getPhoneEdit(this.signInActivity).getText().toString().trim();
      String pwd = SigninActivity.getPwdEdit(this.signInActivity).getText().toString().trim();
      // The checks run in order: empty phone, invalid phone, then empty password. The first
      // failure shows its message and nothing is sent.
      if(TextUtils.isEmpty(this.signInActivity.phone)) {
         this.signInActivity.showMessage("请输入手机号!");
      } else if(!Validate.isMobile(this.signInActivity.phone)) {
         this.signInActivity.showMessage("请输入正确的手机号!");
      } else if(pwd.length() == 0) {
         this.signInActivity.showMessage("密码不能为空!");
      } else {
         this.signInActivity.hideSoftInput(SigninActivity.getPhoneEdit(this.signInActivity));
         (new Api(this.signInActivity.loginCallBack, this.signInActivity.mApp)).signin(this.signInActivity.phone, pwd);
      }
   }
}
