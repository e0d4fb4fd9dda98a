/*
 * Validates the phone number typed on the password-change screen and, if it passes, requests a
 * verification code for it; each error is shown as a message instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.UserChangePwdActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class ChangePwdGetCodeListener implements View.OnClickListener {
   final UserChangePwdActivity userChangePwdActivity;

   public ChangePwdGetCodeListener(UserChangePwdActivity userChangePwdActivity) {
      this.userChangePwdActivity = userChangePwdActivity;
   }

   @Override
   public final void onClick(View v) {
      String phone = this.userChangePwdActivity.phoneEdit.getText().toString().trim();
      // The checks run in order, so an empty field gets the enter-number message rather than the
      // invalid-number one.
      if(TextUtils.isEmpty(phone)) {
         this.userChangePwdActivity.showMessage("请输入手机号!");
      } else if(!Validate.isMobile(phone)) {
         this.userChangePwdActivity.showMessage("请输入正确的手机号!");
      } else {
         this.userChangePwdActivity.hideSoftInput(this.userChangePwdActivity.phoneEdit);
         // The text stays disabled until something re-enables it, so repeated taps do not send
         // more requests; the reply goes to the activity's changeCallBack.
         this.userChangePwdActivity.getCodeText.setEnabled(false);
         (new Api(this.userChangePwdActivity.changeCallBack, this.userChangePwdActivity.mApp)).get_code(phone);
      }
   }
}
