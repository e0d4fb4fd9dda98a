/*
 * Handles the reply to a verification-code request for the password-change screen. A successful
 * reply is parsed into a CodeResponse and stored on the activity; its message is shown and msgSent
 * is called. A failure shows the message and re-enables the get-code text so the user can ask
 * again.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.user.UserChangePwdActivity;
import com.zalritor.api.CallBack;

public final class ChangePwdCodeCallBack extends CallBack {
   final UserChangePwdActivity userChangePwdActivity;

   public ChangePwdCodeCallBack(UserChangePwdActivity userChangePwdActivity) {
      this.userChangePwdActivity = userChangePwdActivity;
   }

   @Override
   public final void onSuccess(String val) {
      Gson gson = new Gson();

      try {
         UserChangePwdActivity.setCodeResponse(this.userChangePwdActivity, gson.fromJson(val, CodeResponse.class));
         this.userChangePwdActivity.showMessage(UserChangePwdActivity.getCodeResponse(this.userChangePwdActivity).message);
         this.userChangePwdActivity.msgSent();
      } catch (JsonSyntaxException e) {
         // Unparseable JSON only prints the trace: no message is shown, msgSent is not called and
         // getCodeText is not re-enabled here.
         e.printStackTrace();
      }
   }

   @Override
   public final void onFailure(String msg) {
      super.onFailure(msg);
      this.userChangePwdActivity.showMessage(msg);
      this.userChangePwdActivity.getCodeText.setEnabled(true);
   }
}
