/*
 * Starts QQ login from the signup screen. On click it initialises ShareSDK with the screen's
 * context, then passes a new QQ platform to SignUpActivity.handlePlatformAuth, as the sign-in
 * screen does.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.selmerix.chuanmei.user.SignUpActivity;

public final class SignUpQqClickListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public SignUpQqClickListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      ShareSDK.initSDK(this.signUpActivity.mContext);
      SignUpActivity.handlePlatformAuth(this.signUpActivity, new QQ(this.signUpActivity.mContext));
   }
}
