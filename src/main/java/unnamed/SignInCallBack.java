/*
 * Completes a sign-in once the server replies. On success it parses a UserInfo and saves its token
 * and id, plus the phone number, as preferences. It then broadcasts the login action, turns the
 * push-off flag off, asks for push binding and closes the screen. On failure it removes the
 * loading layout and shows the message.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.SigninActivity;
import com.zalritor.api.CallBack;


public final class SignInCallBack extends CallBack {
   final SigninActivity signInActivity;

   public SignInCallBack(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onSuccess(String val) {
      // The overlay is dismissed before parsing, so it goes away even when the JSON is bad and the
      // screen stays open.
      this.signInActivity.dismissLoadingLayout();
      Gson gson = new Gson();

      try {
         SigninActivity.setUserInfo(this.signInActivity, gson.fromJson(val, UserInfo.class));
         StringBuilder token = (new StringBuilder("userInfo.id------")).append(SigninActivity.getUserInfo(this.signInActivity).id);
         this.signInActivity.mApp.setPreference("com.selmerix.local.token", SigninActivity.getUserInfo(this.signInActivity).token);
         this.signInActivity.mApp.setPreference("com.selmerix.local.uid", new StringBuilder(String.valueOf(SigninActivity.getUserInfo(this.signInActivity).id)).toString());
         // phone is the field SignInSubmitListener fills before phone sign-in; if it was never
         // set, String.valueOf stores the text null.
         this.signInActivity.mApp.setPreference("com.selmerix.local.phone", new StringBuilder(String.valueOf(this.signInActivity.phone)).toString());
         Intent loginIntent = new Intent();
         loginIntent.setAction("com.selmerix.user.login");
         this.signInActivity.sendBroadcast(loginIntent);
         this.signInActivity.mApp.getPref().edit().putBoolean("com.selmerix.local.push.off", false).commit();
         this.signInActivity.sendBroadcast("com.selmerix.push.bind");
         this.signInActivity.mActivity.finish();
      } catch (JsonSyntaxException e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onFailure(String msg) {
      super.onFailure(msg);
      this.signInActivity.dismissLoadingLayout();
      this.signInActivity.showMessage(msg);
   }
}
