// A plain stand-in for Baidu push (com.baidu.android.pushservice) so the app's code runs; not the vendor's code.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Push service binding. startWork binds this app install to the push service with the API key and
 * reports the bind to the app's PushMessageReceiver (onBind). The ids are made on the first bind and
 * kept in the app's SharedPreferences, so later binds report the same ones. An empty API key fails
 * the bind (error code 30602, no ids). stopWork unbinds. deliverMessage stands for the service
 * handing a bound app a message (onMessage), for a test's own call.
 */
public class PushManager {
	private static final String TAG = "PushManager";
	private static final String PREFS = "baidu_push_standin";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** loginType 0: bind with an API key. */
	public static void startWork(Context context, int loginType, String apiKey) {
		Intent bound = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		bound.setPackage(context.getPackageName());
		// This stub fails the bind only on an empty key and binds with any other string, unlike
		// Baidu push, which checks the key with its server.
		if (apiKey == null || apiKey.length() == 0) {
			Log.w(TAG, "bind failed: no API key");
			context.sendBroadcast(bound.putExtra("error_code", 30602));
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		String channelId = prefs.getString("channel_id", null);
		// This stub makes the ids on the device and reuses them from SharedPreferences, unlike
		// Baidu push, whose server assigns them when the bind succeeds.
		if (userId == null || channelId == null) {
			userId = digits(18);
			channelId = digits(19);
		}
		prefs.edit().putString("user_id", userId).putString("channel_id", channelId)
				.putString("api_key", apiKey).putBoolean("bound", true).commit();

		bound.putExtra("app_id", apiKey);
		bound.putExtra("user_id", userId);
		bound.putExtra("channel_id", channelId);
		context.sendBroadcast(bound);
	}

	public static void stopWork(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("bound", false).commit();
	}

	public static void deliverMessage(Context context, String message) {
		if (!context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("bound", false)) {
			return;
		}
		Intent arrived = new Intent(PushMessageReceiver.ACTION_MESSAGE);
		arrived.setPackage(context.getPackageName());
		context.sendBroadcast(arrived.putExtra("message", message));
	}

	private static String digits(int n) {
		StringBuilder sb = new StringBuilder(n);
		sb.append((char) ('1' + RANDOM.nextInt(9)));
		while (sb.length() < n) {
			sb.append((char) ('0' + RANDOM.nextInt(10)));
		}
		return sb.toString();
	}
}
