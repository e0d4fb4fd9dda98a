/*
 * Handles the verification-code reply on the signup screen the same way the password-change screen
 * does. A parsed CodeResponse is stored, its message shown and msgSent called; a failure shows the
 * message and re-enables the send-code text.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.zalritor.api.CallBack;

public final class SendCodeCallBack2 extends CallBack {
   final SignUpActivity signUpActivity;

   public SendCodeCallBack2(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onSuccess(String val) {
      Gson gson = new Gson();

      try {
         SignUpActivity.setCodeResponse(this.signUpActivity, gson.fromJson(val, CodeResponse.class));
         this.signUpActivity.showMessage(SignUpActivity.getCodeResponse(this.signUpActivity).message);
         this.signUpActivity.msgSent();
      } catch (JsonSyntaxException e) {
         // A JSON syntax error only prints the trace, leaving the send-code text as it was.
         e.printStackTrace();
      }
   }

   @Override
   public final void onFailure(String msg) {
      super.onFailure(msg);
      this.signUpActivity.showMessage(msg);
      SignUpActivity.getSendCodeText(this.signUpActivity).setEnabled(true);
   }
}
