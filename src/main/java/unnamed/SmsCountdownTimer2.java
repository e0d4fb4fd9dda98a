/*
 * Countdown for the sign-up screen's send-code label. It ticks once per second over one minute,
 * writing the seconds left into the label, and restores the label text and enables it at the end.
 * Nothing runs until start() is called on an instance.
 */
package unnamed;

import android.os.CountDownTimer;

import com.selmerix.chuanmei.user.SignUpActivity;

/**
 * Runs for 60 seconds with one tick per second, driving the send-code label.
 */
public final class SmsCountdownTimer2 extends CountDownTimer {
   final SignUpActivity signUpActivity;

   public SmsCountdownTimer2(SignUpActivity signUpActivity) {
      // The arguments are the total of 60000 ms and the interval of 1000 ms.
      super(60000L, 1000L);
      this.signUpActivity = signUpActivity;
   }

   @Override
   public final void onTick(long l) {
      // Integer division rounds down: 59999 ms left shows 59.
      SignUpActivity.getSendCodeText(this.signUpActivity).setText("短信已发出 (" + l / 1000L + ")");
   }

   @Override
   public final void onFinish() {
      // Sending is allowed again only when the full minute has run out.
      SignUpActivity.getSendCodeText(this.signUpActivity).setText("再次发送");
      // Only onFinish enables the label. Whatever disables it while counting down lies outside
      // this class.
      SignUpActivity.getSendCodeText(this.signUpActivity).setEnabled(true);
   }
}
