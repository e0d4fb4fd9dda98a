/*
 * Validates the signup form. When every field passes, it hides the keyboard and sends a signup
 * request with phone, code, password and nickname; the reply goes to the screen's
 * registerCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class SignUpSubmitListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public SignUpSubmitListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      this.signUpActivity.phone = SignUpActivity.getPhoneEdit(this.signUpActivity).getText().toString().trim();
      // The nickname is read from the view that getConfirmPwdEdit returns. All four values are
      // trimmed, so a field holding only spaces counts as empty.
      String nikeName = SignUpActivity.getConfirmPwdEdit(this.signUpActivity).getText().toString().trim();
      String code = SignUpActivity.getCodeEdit(this.signUpActivity).getText().toString().trim();
      String pwd = SignUpActivity.getPwdEdit(this.signUpActivity).getText().toString().trim();
      // The checks run in order: nickname, phone, phone format, code, then password. The first
      // failure shows its message and stops, so an empty form reports only the missing nickname.
      if(nikeName.length() == 0) {
         this.signUpActivity.showMessage("请输入您喜欢的昵称!");
      } else if(TextUtils.isEmpty(this.signUpActivity.phone)) {
         this.signUpActivity.showMessage("请输入手机号!");
      } else if(!Validate.isMobile(this.signUpActivity.phone)) {
         this.signUpActivity.showMessage("请输入正确的手机号!");
      } else if(code.length() == 0) {
         this.signUpActivity.showMessage("请输入验证码!");
      } else if(pwd.length() == 0) {
         this.signUpActivity.showMessage("请输入密码!");
      } else {
         this.signUpActivity.hideSoftInput(SignUpActivity.getPhoneEdit(this.signUpActivity));
         (new Api(this.signUpActivity.registerCallBack, this.signUpActivity.mApp)).signup(this.signUpActivity.phone, code, pwd, nikeName);
      }
   }
}
