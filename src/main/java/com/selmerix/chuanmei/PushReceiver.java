/*
 * Turns push-service events into app broadcasts. A successful bind sends PUSHONBIND with the user
 * and channel ids as extras, and every incoming message sends a bare MSG broadcast.
 */
package com.selmerix.chuanmei;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.selmerix.chuanmei.utils.Preferences;

/**
 * 消息推送接收：绑定结果转为 push.binded（MainActivity 提交给服务器），推送消息转为 my.msg（“我的”角标）
 */
public class PushReceiver extends PushMessageReceiver {

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId) {
		// A non-zero errorCode means the bind failed, and nothing is broadcast.
		if (errorCode == 0) {
			Intent intent = new Intent(Preferences.BROADCAST_ACTION.PUSHONBIND);
			intent.putExtra(Preferences.INTENT_EXTRA.PUSH_USER_ID, userId);
			intent.putExtra(Preferences.INTENT_EXTRA.PUSH_CHANNEL_ID, channelId);
			context.sendBroadcast(intent);
		}
	}

	@Override
	public void onMessage(Context context, String message, String customContentString) {
		// Neither the message text nor the custom content is passed on; receivers only learn that
		// a message arrived.
		context.sendBroadcast(new Intent(Preferences.BROADCAST_ACTION.MSG));
	}
}
