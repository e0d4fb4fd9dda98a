/*
 * Shows a short toast with the given message.
 */
package com.zalritor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class NotificationsUtil {

	public static void ToastMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
