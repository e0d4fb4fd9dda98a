package com.selmerix.chuanmei.utils;

public class Preferences$CONST {
	/**
	 * This is the single place holding the WeChat sharing identifiers.
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信分享AppID
	public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";//微信分享合作者ID
}
