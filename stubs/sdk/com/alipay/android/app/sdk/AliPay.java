// A plain stand-in for the Alipay SDK (com.alipay.android.app.sdk) so the app's code runs; not the vendor's code.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

import java.util.concurrent.CountDownLatch;

/**
 * Alipay cashier. pay(orderInfo) blocks the calling (worker) thread until the payment ends and
 * returns the result string. Like the SDK's own screen, it answers only after the app's main thread
 * has finished what it was doing when the payment started. The string is
 *   resultStatus={CODE};memo={TEXT};result={ORDER INFO on success, else empty}
 * CODE 9000 is success, 4000 failure (e.g. empty order info), 6001 cancelled by the user.
 *
 * Test hook (static, kept until changed or resetForTest()): setPayResult(code, memo) is the
 * outcome of the next payments. Unset, every payment answers 6001 (the user did not pay).
 */
public class AliPay {
	private static final String CANCEL_CODE = "6001";
	private static final String CANCEL_MEMO = "用户取消了支付";

	private static String resultCode = CANCEL_CODE;
	private static String resultMemo = CANCEL_MEMO;

	private final Activity activity;
	private final Handler handler;

	public AliPay(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public String pay(String orderInfo) {
		String code;
		String memo;
		synchronized (AliPay.class) {
			code = resultCode;
			memo = resultMemo;
		}
		if (orderInfo == null || orderInfo.length() == 0) {
			code = "4000";
			memo = "订单信息为空";
		}
		// This stub shows no cashier screen and moves no money; it only waits for one turn of the
		// main thread. Alipay's SDK runs the payment with the user.
		CountDownLatch shown = new CountDownLatch(1);
		activity.runOnUiThread(shown::countDown);
		try {
			shown.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		String result = "9000".equals(code) ? orderInfo : "";
		return "resultStatus={" + code + "};memo={" + (memo == null ? "" : memo) + "};result={" + result + "}";
	}

	public static synchronized void setPayResult(String code, String memo) {
		resultCode = code;
		resultMemo = memo;
	}

	public static synchronized void resetForTest() {
		resultCode = CANCEL_CODE;
		resultMemo = CANCEL_MEMO;
	}
}
