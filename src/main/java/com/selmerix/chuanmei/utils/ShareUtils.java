/*
 * Builds share links on the site host taken from Client.BASE_URL; the type constants are used as
 * path segments. getSiteUrl keeps only the scheme, the host and an explicit port, so any path in
 * BASE_URL is dropped.
 */
package com.selmerix.chuanmei.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.api.Client;

/**
 * 分享链接：商城网站上被分享内容的网页地址
 */
public class ShareUtils {

	/** 商品 */
	public static final String GOODS = "goods";
	/** 活动专场 */
	public static final String EVENT = "event";
	/** 优惠券 */
	public static final String COUPON = "coupon";
	/** 报名 */
	public static final String ENROLL = "enroll";
	/** 注册（邀请好友） */
	public static final String SIGNUP = "signup";
	/** 抽奖 */
	public static final String LOTTERY = "lottery";

	/**
	 * 网站地址：取接口地址（Client.BASE_URL）的协议和主机
	 */
	public static String getSiteUrl() {
		Uri base = Uri.parse(Client.BASE_URL);
		String site = base.getScheme() + "://" + base.getHost();
		if (base.getPort() > 0) {
			site += ":" + base.getPort();
		}
		return site + "/";
	}

	/**
	 * 分享地址，例如 http://主机/share/goods?id=12；已登录时带上分享人 uid
	 */
	public static String getShareUrl(String type, int id, MainApplication app) {
		Uri.Builder builder = Uri.parse(getSiteUrl()).buildUpon().appendPath("share").appendPath(type);
		if (id != 0) {
			builder.appendQueryParameter("id", String.valueOf(id));
		}
		if (app != null) {
			String uid = app.getPreference(Preferences.LOCAL.UID);
			if (!TextUtils.isEmpty(uid)) {
				builder.appendQueryParameter("uid", uid);
			}
		}
		return builder.build().toString();
	}
}
