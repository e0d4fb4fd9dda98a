package com.selmerix.chuanmei.utils;

// push
public class Preferences$INTENT_EXTRA {
	/**
	 * These are extra keys for push data. The sending and reading sides must use the same key.
	 */
	public static final String PUSH_CHANNEL_ID = "intent.extra.push.channelid";
	public static final String PUSH_USER_ID = "intent.extra.push.userid";
	public static final String TOKEN = "intent.extra.push.token";
}
