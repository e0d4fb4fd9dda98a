/*
 * Builds an identifier plus a success flag: the value stored in the system setting named by do__2,
 * or else the telephony device ID, is written back to that setting, and the flag is true only when
 * both the read and the write finished without an exception.
 */
package com.baidu.location.b.a;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

final class b$a {

	private static final String do__2 = "bd_setting_i";

	public final String if__2;

	public final boolean a;

	private b$a(String id, boolean flag) {
		if__2 = id;
		a = flag;
	}

	static b$a a(Context context) {
		String id = "";
		boolean flag = false;
		try {
			id = Settings.System.getString(context.getContentResolver(),
					do__2);
			if (TextUtils.isEmpty(id))
				id = a(context, "");
			Settings.System.putString(context.getContentResolver(), do__2,
					id);
			flag = true;
		} catch (Exception e) {
			// On failure a value already read is kept; otherwise the device ID is tried, and the
			// flag stays false.
			if (TextUtils.isEmpty(id))
				id = a(context, "");
			flag = false;
		}
		return new b$a(id, flag);
	}

	private static String a(Context context, String s) {
		String result = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null)
				result = tm.getDeviceId();
		} catch (Exception e) {
			result = null;
		}
		// Returns s, which both callers pass as empty, when the service is missing, throws, or
		// gives no ID.
		return ((TextUtils.isEmpty(result)) ? s : result);
	}
}
