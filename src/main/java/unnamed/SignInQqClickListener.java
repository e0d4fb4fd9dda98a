/*
 * Starts QQ sign-in. On click it initialises ShareSDK with the sign-in screen's context, then
 * passes a new QQ platform to SigninActivity.handlePlatformAuth; the SDK is initialised before the
 * platform object is built.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.selmerix.chuanmei.user.SigninActivity;

public final class SignInQqClickListener implements View.OnClickListener {
   final SigninActivity signInActivity;

   public SignInQqClickListener(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final void onClick(View v) {
      ShareSDK.initSDK(this.signInActivity.mContext);
      SigninActivity.handlePlatformAuth(this.signInActivity, new QQ(this.signInActivity.mContext));
   }
}
