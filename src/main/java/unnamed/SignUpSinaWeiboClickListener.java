/*
 * Starts Sina Weibo login from the signup screen. On click it initialises ShareSDK with the
 * screen's context, then passes a new SinaWeibo platform to SignUpActivity.handlePlatformAuth, the
 * same path the QQ button uses.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.selmerix.chuanmei.user.SignUpActivity;

public final class SignUpSinaWeiboClickListener implements View.OnClickListener {
   final SignUpActivity signUpActivity;

   public SignUpSinaWeiboClickListener(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onClick(View v) {
      ShareSDK.initSDK(this.signUpActivity.mContext);
      SignUpActivity.handlePlatformAuth(this.signUpActivity, new SinaWeibo(this.signUpActivity.mContext));
   }
}
