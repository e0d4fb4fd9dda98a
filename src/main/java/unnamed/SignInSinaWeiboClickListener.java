/*
 * Starts Sina Weibo sign-in. On click it initialises ShareSDK with the sign-in screen's context,
 * then passes a new SinaWeibo platform to SigninActivity.handlePlatformAuth, the same path the QQ
 * button uses.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.selmerix.chuanmei.user.SigninActivity;

public final class SignInSinaWeiboClickListener implements View.OnClickListener {
   final SigninActivity signInActivity;

   public SignInSinaWeiboClickListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onClick(View v) {
      ShareSDK.initSDK(this.signInActivity.mContext);
      SigninActivity.handlePlatformAuth(this.signInActivity, new SinaWeibo(this.signInActivity.mContext));
   }
}
