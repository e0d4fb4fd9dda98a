/*
 * Counts down the wait before another code can be requested, showing the remaining seconds on the
 * send-code view and re-enabling it when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;

import com.selmerix.chuanmei.user.GetPSWActivity;

public final class GetPSWCountDownTimer extends CountDownTimer {
	final GetPSWActivity activity;

	public GetPSWCountDownTimer(GetPSWActivity activity) {
		// Runs for 60 seconds in total and ticks once per second.
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division floors the value, so 59500 ms left shows 59.
		GetPSWActivity.getSendCodeView(activity).setText("短信已发出 (" + millisUntilFinished / 1000 + ")");
	}

	@Override
	public final void onFinish() {
		GetPSWActivity.getSendCodeView(activity).setText("再次发送");
		GetPSWActivity.getSendCodeView(activity).setEnabled(true);
	}
}
