package com.selmerix.chuanmei.utils;

/**
 * These are keys for locally kept values. Renaming a key leaves values saved under the old one
 * unread.
 */
public class Preferences$LOCAL {
	/** 是否不接收推送 */
	public static final String NOPUSH = "com.selmerix.local.push.off";
	/** 是否首次运行 */
	public static final String FIRSTRUN = "com.selmerix.local.firstrun";
	/** IMEI */
	public static final String IMEI = "com.selmerix.local.imei";
	/**
	 * 用户
	 */
	/** uid */
	public static final String UID = "com.selmerix.local.uid";
	/** phone */
	public static final String PHONE = "com.selmerix.local.phone";
	public static final String TOKEN = "com.selmerix.local.token";
	public static final String URL = "com.selmerix.local.url";
}
