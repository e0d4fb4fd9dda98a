/*
 * Checks the password-change form and, if it passes, shows a loading overlay. It then sends the
 * old password, new password and code in one update request whose reply goes to the activity's
 * codeCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.UserChangePwdActivity;
import com.selmerix.chuanmei.widget.FLActivity;

public final class ChangePwdSubmitListener implements View.OnClickListener {
   final UserChangePwdActivity userChangePwdActivity;

   public ChangePwdSubmitListener(UserChangePwdActivity userChangePwdActivity) {
      this.userChangePwdActivity = userChangePwdActivity;
   }

   @Override
   public final void onClick(View v) {
      // The passwords are not trimmed, so spaces count toward the length.
      String oldPwd = this.userChangePwdActivity.oldPwdEdit.getText().toString();
      String newPwd = this.userChangePwdActivity.newPwdEdit.getText().toString();
      String code = this.userChangePwdActivity.codeEdit.getText().toString();
      // oldPwd must be exactly 6 characters and newPwd must equal it. For example, 123456 with
      // 123456 passes, while 123456 with 654321 gets the mismatch message.
      if(oldPwd.length() != 6) {
         this.userChangePwdActivity.showMessage("请填写6位的支付密码！");
      } else if(!TextUtils.equals(oldPwd, newPwd)) {
         this.userChangePwdActivity.showMessage("两次密码不相同！");
      } else if(code.length() == 0) {
         this.userChangePwdActivity.showMessage("请输入验证码！");
      } else {
         this.userChangePwdActivity.hideSoftInput(this.userChangePwdActivity.newPwdEdit);
         ((FLActivity)this.userChangePwdActivity.mActivity).showLoadingLayout("努力加载中...");
         (new Api(this.userChangePwdActivity.codeCallBack, this.userChangePwdActivity.mApp)).updatePwd(oldPwd, newPwd, code);
      }
   }
}
