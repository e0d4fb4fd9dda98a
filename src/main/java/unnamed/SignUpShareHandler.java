package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.SignUpActivity;

/**
 * Handles uiCallback messages for sign-up. Only message 2 starts a request; 5 and anything else
 * are ignored.
 */
public final class SignUpShareHandler implements Handler.Callback {
   final SignUpActivity signUpActivity;

   public SignUpShareHandler(SignUpActivity signUpActivity) {
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      String accessToken;
      switch(msg.what) {
      case 2:
         // The message carries the authorised platform; log in with its account data.
         Platform msgArg = (Platform)msg.obj;
         accessToken = this.signUpActivity.TAG;
         String userId = msgArg.getDb().getUserId();
         String token = msgArg.getDb().getToken();
         String name = msgArg.getDb().getUserName();
         accessToken = this.signUpActivity.TAG;
         StringBuilder msgText = new StringBuilder("userId=");
         msgText = msgText.append(userId).append(" token=").append(token).append(" name=").append(name).append(" plat.getDb().exportData()=").append(msgArg.getDb().exportData());
         // The loading layout goes up before the request. Results go to registerCallBack, the
         // same callback as the phone signup, so both paths end in the same handling.
         this.signUpActivity.showLoadingLayout("正在登录");
         Api api = new Api(this.signUpActivity.registerCallBack, this.signUpActivity.mApp);
         api.third_login(name, msgArg.getDb().getPlatformNname(), userId, msgArg.getDb().exportData());
         break;
      case 5:
         accessToken = this.signUpActivity.TAG;
         break;
      default:
         ;
      }

      // Returning false means the Handler's own handleMessage still runs after this.
      return false;
   }
}
