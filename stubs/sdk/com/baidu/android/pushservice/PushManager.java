// A plain stand-in for Baidu push (com.baidu.android.pushservice) so the app's code runs; not the vendor's code.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Push service binding. startWork binds this app install to the push service with the API key and
 * reports the bind as the app's push receiver forwards it: the broadcast
 * "com.selmerix.push.binded" (to this package) with the extras "intent.extra.push.userid" and
 * "intent.extra.push.channelid". The ids are made on the first bind and kept in the app's
 * SharedPreferences, so later binds report the same ones. An empty API key fails the bind (no
 * broadcast). stopWork unbinds.
 */
public class PushManager {
	private static final String TAG = "PushManager";
	private static final String PREFS = "baidu_push_standin";
	private static final String ACTION_BINDED = "com.selmerix.push.binded";
	private static final String EXTRA_USER_ID = "intent.extra.push.userid";
	private static final String EXTRA_CHANNEL_ID = "intent.extra.push.channelid";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** loginType 0: bind with an API key. */
	public static void startWork(Context context, int loginType, String apiKey) {
		if (apiKey == null || apiKey.length() == 0) {
			Log.w(TAG, "bind failed: no API key");
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		String channelId = prefs.getString("channel_id", null);
		if (userId == null || channelId == null) {
			userId = digits(18);
			channelId = digits(19);
		}
		prefs.edit().putString("user_id", userId).putString("channel_id", channelId)
				.putString("api_key", apiKey).putBoolean("bound", true).commit();

		Intent bound = new Intent(ACTION_BINDED);
		bound.setPackage(context.getPackageName());
		bound.putExtra(EXTRA_USER_ID, userId);
		bound.putExtra(EXTRA_CHANNEL_ID, channelId);
		context.sendBroadcast(bound);
	}

	public static void stopWork(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("bound", false).commit();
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
