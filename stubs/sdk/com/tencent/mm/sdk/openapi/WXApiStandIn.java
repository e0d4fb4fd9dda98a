// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk) so the app's code runs; not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * The stand-in's WeChat client. A payment request is answered as WeChat does it: it starts the
 * app's <package>.wxapi.WXPayEntryActivity with the answer in the intent, and that activity's
 * handleIntent call turns it back into a PayResp.
 */
final class WXApiStandIn implements IWXAPI {
	private static final String EXTRA_TYPE = "wxapi_standin.command_type";
	private static final String EXTRA_ERR_CODE = "wxapi_standin.err_code";
	private static final String EXTRA_ERR_STR = "wxapi_standin.err_str";

	private final Context context;
	private final String appId;
	private String registeredAppId;

	WXApiStandIn(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String id) {
		if (id == null || id.length() == 0 || (appId != null && !appId.equals(id))) {
			return false;
		}
		registeredAppId = id;
		return getWXAppSupportAPI() > 0;
	}

	@Override
	public int getWXAppSupportAPI() {
		return WXAPIFactory.SUPPORT_API;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (req == null || registeredAppId == null || getWXAppSupportAPI() == 0 || !req.checkArgs()) {
			return false;
		}
		// Any other request gives false here, while the SDK hands shares, sign-ins and other
		// requests to WeChat.
		if (!(req instanceof PayReq)) {
			return false;
		}
		PayReq pay = (PayReq) req;
		if (!registeredAppId.equals(pay.appId)) {
			return false;
		}
		int errCode;
		String errStr;
		synchronized (WXAPIFactory.class) {
			errCode = WXAPIFactory.payErrCode;
			errStr = WXAPIFactory.payErrStr;
		}
		String pkg = context.getPackageName();
		Intent answer = new Intent();
		answer.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
		answer.putExtra(EXTRA_TYPE, pay.getType());
		answer.putExtra(EXTRA_ERR_CODE, errCode);
		answer.putExtra(EXTRA_ERR_STR, errStr);
		if (!(context instanceof Activity)) {
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(answer);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
			return false;
		}
		int type = intent.getIntExtra(EXTRA_TYPE, 0);
		// Only pay answers are read, and onReq never runs here, while the SDK also delivers
		// requests that WeChat sends to the app.
		if (type != new PayResp().getType()) {
			return false;
		}
		PayResp resp = new PayResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
		resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
		handler.onResp(resp);
		return true;
	}
}
