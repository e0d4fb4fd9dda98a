/*
 * Receives ShareSDK platform results for the sign-in screen and forwards them through UIHandler as
 * messages to the screen's uiCallback. A completed action 1 sends empty message 5 and then posts
 * the platform via postPlatformResult. An error with action 8 sends message 4, and a cancel with
 * action 8 sends message 3.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.UIHandler;

import com.selmerix.chuanmei.user.SigninActivity;

import java.util.HashMap;

public final class SignInShareListener implements PlatformActionListener {
   final SigninActivity signInActivity;

   public SignInShareListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onComplete(Platform platform, int action, HashMap<String, Object> val) {
      String signInActivity = this.signInActivity.TAG;
      StringBuilder content = (new StringBuilder("onComplete action=")).append(action);
      // Only action 1 is forwarded; other completed actions send nothing.
      if(action == 1) {
         signInActivity = this.signInActivity.TAG;
         UIHandler.sendEmptyMessage(5, this.signInActivity.uiCallback);
         SigninActivity.postPlatformResult(this.signInActivity, platform);
      }

   }

   @Override
   public final void onError(Platform platform, int action, Throwable error) {
      if(action == 8) {
         UIHandler.sendEmptyMessage(4, this.signInActivity.uiCallback);
      }

      // The trace is printed for every error, whatever the action.
      error.printStackTrace();
   }

   @Override
   public final void onCancel(Platform platform, int action) {
      if(action == 8) {
         UIHandler.sendEmptyMessage(3, this.signInActivity.uiCallback);
      }

   }
}
