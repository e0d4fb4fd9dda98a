// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk) so the app's code runs; not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * This interface lacks the SDK's isWXAppInstalled, openWXApp and unregisterApp.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	/** API level of the installed WeChat client, 0 when none. */
	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	/** Reads a WeChat answer out of an intent and hands it to the handler; false when the intent carries none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
