/*
 * Handles the reply to a password-change request. On success it shows a confirmation, finishes the
 * activity held in mActivity and removes the loading overlay. On failure it shows the server's
 * message and removes the overlay, leaving the screen open for another try.
 */
package unnamed;

import com.selmerix.chuanmei.user.UserChangePwdActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

public final class ChangePwdCallBack extends CallBack {
   final UserChangePwdActivity userChangePwdActivity;

   public ChangePwdCallBack(UserChangePwdActivity userChangePwdActivity) {
      this.userChangePwdActivity = userChangePwdActivity;
   }

   @Override
   public final void onSuccess(String val) {
      this.userChangePwdActivity.showMessage("支付密码修改成功！");
      this.userChangePwdActivity.mActivity.finish();
      ((FLActivity)this.userChangePwdActivity.mActivity).dismissLoadingLayout();
   }

   @Override
   public final void onFailure(String msg) {
      super.onFailure(msg);
      this.userChangePwdActivity.showMessage(msg);
      ((FLActivity)this.userChangePwdActivity.mActivity).dismissLoadingLayout();
   }
}
