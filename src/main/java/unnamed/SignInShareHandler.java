package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.SigninActivity;

/**
 * Handles uiCallback messages for sign-in. Only message 2 starts a request; 5 and anything else
 * are ignored.
 */
public final class SignInShareHandler implements Handler.Callback {
   final SigninActivity signInActivity;

   public SignInShareHandler(SigninActivity signInActivity) {
      this.signInActivity = signInActivity;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      Platform msgArg;
      String accessToken;
      switch(msg.what) {
      case 2:
         // The message carries the authorised platform; log in with its account data.
         msgArg = (Platform)msg.obj;
         accessToken = this.signInActivity.TAG;
         String userId = msgArg.getDb().getUserId();
         String token = msgArg.getDb().getToken();
         String name = msgArg.getDb().getUserName();
         accessToken = this.signInActivity.TAG;
         StringBuilder msgText = new StringBuilder("userId=");
         msgText = msgText.append(userId).append(" token=").append(token).append(" name=").append(name).append(" plat.getDb().exportData()=").append(msgArg.getDb().exportData());
         // The loading layout goes up before the request. Results go to loginCallBack, which
         // dismisses it, so third-party login ends like phone sign-in.
         this.signInActivity.showLoadingLayout("正在登录");
         Api api = new Api(this.signInActivity.loginCallBack, this.signInActivity.mApp);
         api.third_login(name, msgArg.getDb().getPlatformNname(), userId, msgArg.getDb().exportData());
         break;
      case 5:
         accessToken = this.signInActivity.TAG;
         break;
      default:
         ;
      }

      // Returning false means the Handler's own handleMessage still runs after this.
      return false;
   }
}
