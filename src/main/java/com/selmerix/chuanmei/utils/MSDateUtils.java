/*
 * Static helpers for time values. They parse a string to a long, format a Unix time in seconds as
 * month, day, hour and minute, and split a span of seconds into day, hour, minute and, optionally,
 * second parts.
 */
package com.selmerix.chuanmei.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间相关计算
 */
public class MSDateUtils {

	public static long parseLong(String src) {
		// This stays 0 when the text is not a number, including null, so callers cannot tell a
		// failure from a real 0.
		long time = 0;
		try {
			time = Long.parseLong(src);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Unix时间戳(秒)格式化为日期时间
	 */
	public static String formatDate(long l) {
		// Seconds are multiplied by 1000 because Date takes milliseconds.
		Date date=new Date(l * 1000);
		return new SimpleDateFormat("M月d日HH时mm分").format(date);
	}

	/**
	 * 秒数格式化为天、小时、分、秒
	 */
	public static String formatDiffDate(long second) {
		// Example: 90061 gives 1 day with 3661 left, then 1 hour with 61 left, then 1 minute and 1
		// second, so 1天1小时1分1秒. Zero parts are omitted, so 3600 gives 1小时, and 0 or any negative
		// value gives an empty string.
		int deffDay = (int) (second / 86400);
		int deffHour = (int) (second - deffDay * 60 * 60 * 24) / 3600;
		int deffMin = (int) (second - deffDay * 60 * 60 * 24 - deffHour
				* 60 * 60) / 60;
		int deffSec = (int) (second - deffDay * 60 * 60 * 24 - deffHour
				* 60 * 60 - deffMin * 60);
		String deffStr = "";
		if (deffDay > 0) {
			deffStr += deffDay + "天";
		}

		if (deffHour > 0) {
			deffStr += deffHour + "小时";
		}
		if (deffMin > 0) {
			deffStr += deffMin + "分";
		}
		if (deffSec > 0) {
			deffStr += deffSec + "秒";
		}
		return deffStr;

	}

	/**
	 * 秒数格式化为天、小时、分(无秒)
	 */
	public static String formatDiffDate2(long second) {
		int deffDay = (int) (second / 86400);
		int deffHour = (int) (second - deffDay * 60 * 60 * 24) / 3600;
		int deffMin = (int) (second - deffDay * 60 * 60 * 24 - deffHour
				* 60 * 60) / 60;

		// Seconds are dropped, not rounded, so 59 gives an empty string and 119 gives 1分.
		String deffStr = "";
		if (deffDay > 0) {
			deffStr += deffDay + "天";
		}

		if (deffHour > 0) {
			deffStr += deffHour + "小时";
		}
		if (deffMin > 0) {
			deffStr += deffMin + "分";
		}
		return deffStr;
	}

}
