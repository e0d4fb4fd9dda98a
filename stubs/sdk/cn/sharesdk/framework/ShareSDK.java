// A plain stand-in for ShareSDK (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point: initSDK keeps the context the platforms are built on; getPlatform/getPlatformList
 * build them by name.
 *
 * Test hooks (static, kept until changed or clearTestSettings()):
 *  - setPlatformUser(name, userId, userName, userIcon, token): the account the platform hands out
 *    when the app calls authorize(); without one, authorize answers onCancel(platform, 1).
 *  - setShareFailure(name, error): a share to that platform (or to all when name is null) answers
 *    onError(platform, 9, error) instead of onComplete.
 */
public class ShareSDK {
	/**
	 * This stub's list is fixed at these seven platforms, unlike ShareSDK, whose getPlatformList
	 * returns the platforms the app has bundled and configured.
	 */
	private static final String[] NAMES = { SinaWeibo.NAME, QZone.NAME, QQ.NAME, Wechat.NAME,
			WechatMoments.NAME, Renren.NAME, ShortMessage.NAME };

	private static Context appContext;
	private static final Map<String, String[]> users = new HashMap<String, String[]>();
	private static final Map<String, Throwable> shareFailures = new HashMap<String, Throwable>();

	public static void initSDK(Context context) {
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
	}

	/**
	 * Ends a screen's use of the SDK. Nothing is released: the last context is kept so platforms
	 * fetched by another screen still find their stored accounts.
	 */
	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		if (appContext == null) {
			throw new IllegalStateException("ShareSDK.initSDK(Context) has not been called");
		}
		return create(appContext, name);
	}

	public static Platform[] getPlatformList() {
		Platform[] list = new Platform[NAMES.length];
		for (int i = 0; i < NAMES.length; i++) {
			list[i] = getPlatform(NAMES[i]);
		}
		return list;
	}

	private static Platform create(Context c, String name) {
		if (SinaWeibo.NAME.equals(name)) return new SinaWeibo(c);
		if (QZone.NAME.equals(name)) return new QZone(c);
		if (QQ.NAME.equals(name)) return new QQ(c);
		if (Wechat.NAME.equals(name)) return new Wechat(c);
		if (WechatMoments.NAME.equals(name)) return new WechatMoments(c);
		if (Renren.NAME.equals(name)) return new Renren(c);
		if (ShortMessage.NAME.equals(name)) return new ShortMessage(c);
		return null;
	}

	// ---- test hooks ----

	public static synchronized void setPlatformUser(String platformName, String userId, String userName,
			String userIcon, String token) {
		if (userId == null) {
			users.remove(platformName);
		} else {
			users.put(platformName, new String[] { userId, userName, userIcon, token });
		}
	}

	public static synchronized void setShareFailure(String platformName, Throwable error) {
		if (error == null) {
			shareFailures.remove(platformName);
		} else {
			shareFailures.put(platformName, error);
		}
	}

	public static synchronized void clearTestSettings() {
		users.clear();
		shareFailures.clear();
	}

	static synchronized String[] platformUser(String platformName) {
		return users.get(platformName);
	}

	static synchronized Throwable shareFailure(String platformName) {
		Throwable t = shareFailures.get(platformName);
		return t != null ? t : shareFailures.get(null);
	}
}
