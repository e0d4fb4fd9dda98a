// A plain stand-in for the UnionPay SDK (com.unionpay) so the app's code runs; not the vendor's code.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the UnionPay payment screen for a trade number (tn). The screen answers the calling
 * activity's onActivityResult (request code 10) with the extra "pay_result" = "success", "fail"
 * or "cancel".
 *
 * Test hook (static, kept until changed or resetForTest()): setPayResult("success" | "fail" |
 * "cancel") is the outcome of the next payments. Unset, every payment answers "cancel".
 */
public class UPPayAssistEx {
	public static final int REQUEST_CODE = 10;
	public static final String EXTRA_TN = "unionpay_standin.tn";

	private static String payResult = "cancel";

	/**
	 * spId, sysProvider and mode are ignored here, while the SDK uses mode to pick its server
	 * environment.
	 */
	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra(EXTRA_TN, tn);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	public static synchronized void setPayResult(String result) {
		payResult = result;
	}

	public static synchronized void resetForTest() {
		payResult = "cancel";
	}

	public static synchronized String getPayResult() {
		return payResult;
	}
}
