/*
 * Static helpers for checking mobile numbers, rounding money half-up to two decimal places with
 * BigDecimal, and rendering second-based timestamps in three patterns.
 */
package com.selmerix.chuanmei.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 输入校验与金额、时间格式化
 */
public class Validate {

	/** 大陆手机号：1 开头的 11 位数字 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile.trim()).matches();
	}

	/** 金额四舍五入到分 */
	public static double format(double money) {
		// Going through String.valueOf keeps the decimal text. For example, 2.675 rounds to 2.68,
		// whereas new BigDecimal(2.675) sits just below 2.675 and would round to 2.67.
		return new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** 金额显示为两位小数，如 "12.5" 得 "12.50" */
	public static String formateRate(String money) {
		try {
			// "12.345" gives "12.35". Null, blank or non-numeric input is caught and shows "0.00".
			return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
			return "0.00";
		}
	}

	/** Unix 时间戳（秒）格式化为日期，如 2015-03-08 */
	public static String timeToString(String seconds) {
		return formatSeconds(seconds, "yyyy-MM-dd");
	}

	/** Unix 时间戳（秒）格式化为日期时间，如 2015-03-08 14:05 */
	public static String timeToString2(String seconds) {
		return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
	}

	/** Unix 时间戳（秒）格式化为中文日期，如 2015年03月08日 */
	public static String timeToString3(String seconds) {
		return formatSeconds(seconds, "yyyy年MM月dd日");
	}

	private static String formatSeconds(String seconds, String pattern) {
		long time = MSDateUtils.parseLong(seconds);
		// Seconds are multiplied by 1000 because Date takes milliseconds. A new formatter is made
		// on each call because SimpleDateFormat is not thread-safe; it uses the device's default
		// locale and time zone.
		return new SimpleDateFormat(pattern).format(new Date(time * 1000));
	}
}
