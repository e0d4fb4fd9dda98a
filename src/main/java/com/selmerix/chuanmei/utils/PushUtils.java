/*
 * Reads a named meta-data value from this app's own application manifest entry and returns it as
 * text.
 */
package com.selmerix.chuanmei.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 消息推送工具
 */
public class PushUtils {

	/**
	 * 读取 AndroidManifest.xml 中 application 的 meta-data（如 api_key），没有时返回 null
	 */
	public static String getMetaValue(Context context, String metaKey) {
		// Returns null for null arguments, a missing meta-data bundle, a missing key or a failed
		// lookup. Non-string values go through String.valueOf, so an integer 5 gives "5".
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (ai.metaData != null) {
				Object value = ai.metaData.get(metaKey);
				return value == null ? null : String.valueOf(value);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
