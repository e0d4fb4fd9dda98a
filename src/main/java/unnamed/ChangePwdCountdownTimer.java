/*
 * Counts down 60 seconds in 1-second ticks, showing the remaining seconds on the get-code text,
 * then offers to send again.
 */
package unnamed;

import android.os.CountDownTimer;

import com.selmerix.chuanmei.user.UserChangePwdActivity;

public final class ChangePwdCountdownTimer extends CountDownTimer {

   final UserChangePwdActivity userChangePwdActivity;


   public ChangePwdCountdownTimer(UserChangePwdActivity userChangePwdActivity) {
      super(60000L, 1000L);
      this.userChangePwdActivity = userChangePwdActivity;
   }

   @Override
   public final void onTick(long l) {
      // Integer division drops the leftover milliseconds, so 59400 ms shows 59.
      userChangePwdActivity.getCodeText.setText("短信已发出 (" + l / 1000L + ")");
   }

   @Override
   public final void onFinish() {
      userChangePwdActivity.getCodeText.setText("再次发送");
      // Re-enabling here is what lets the user request another code once the minute is over.
      userChangePwdActivity.getCodeText.setEnabled(true);
   }
}
