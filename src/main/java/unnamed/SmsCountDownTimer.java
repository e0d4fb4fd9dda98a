/*
 * Sixty-second countdown for the add-card SMS button: each tick shows the seconds left, and at the
 * end the button reads 再次发送 and is enabled again.
 */
package unnamed;

import android.os.CountDownTimer;

import com.selmerix.chuanmei.user.BankAddActivity;

/**
 * 添加银行卡页面短信验证码发送请求倒计时器
 */
public final class SmsCountDownTimer extends CountDownTimer {

	final BankAddActivity activity;

	/**
	 * 总时长60秒，每秒回调一次
	 */
	public SmsCountDownTimer(BankAddActivity activity) {
		super(60000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) { // 倒计时进行中
		// Integer division truncates, so at 59,500 ms left the label shows 59.
		BankAddActivity.getSendCodeView(activity).setText("短信已发出 ("+ millisUntilFinished / 1000 + ")");
	}

	@Override
	public final void onFinish() { // 倒计时结束
		BankAddActivity.getSendCodeView(activity).setText("再次发送");
		BankAddActivity.getSendCodeView(activity).setEnabled(true); // 重新可用发送按钮
	}
}
