// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk) so the app's code runs; not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Builds the API object. The installed client's API level is 0x22000001, enough for payment.
 *
 * Test hook (static, kept until changed or resetForTest()): setPayResult(errCode, errStr) is the
 * answer WeChat gives to the next payments. Unset, a payment answers errCode -2, errStr "cancel"
 * (the user did not pay).
 */
public class WXAPIFactory {
	/**
	 * This value is reported whether or not WeChat is installed, while the SDK asks the installed
	 * client.
	 */
	static final int SUPPORT_API = 0x22000001;

	static int payErrCode = -2;
	static String payErrStr = "cancel";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApiStandIn(context, appId);
	}

	public static synchronized void setPayResult(int errCode, String errStr) {
		payErrCode = errCode;
		payErrStr = errStr;
	}

	public static synchronized void resetForTest() {
		payErrCode = -2;
		payErrStr = "cancel";
	}
}
