// A plain stand-in for Baidu push's receiver base class (com.baidu.android.pushservice) so the app's code runs; not the vendor's code.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's push receiver extends this and is declared in the manifest for the service's two actions:
 * a bind result (PushManager.startWork) becomes onBind, an arriving message becomes onMessage.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

	/** errorCode 0: bound, with the ids that the app's server sends messages to. */
	public abstract void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (ACTION_RECEIVE.equals(intent.getAction())) {
			onBind(context, intent.getIntExtra("error_code", 0), intent.getStringExtra("app_id"),
					intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"),
					intent.getStringExtra("request_id"));
		} else if (ACTION_MESSAGE.equals(intent.getAction())) {
			onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
		}
	}
}
