/*
 * Lenient number conversions that return 0 instead of throwing, plus two-decimal formatting.
 */
package com.zalritor.utils;

import java.text.DecimalFormat;

/**
 * 字符串与数字转换
 */
public class MsStringUtils {

	public static double str2double(String str) {
		try {
			return Double.parseDouble(str.trim());
		} catch (Exception e) {
			// Null, blank or malformed input all give 0, so 0 cannot be told apart from a real
			// zero.
			return 0;
		}
	}

	public static int str2int(String str) {
		try {
			// Decimals are malformed here too: "1.5" gives 0.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String formatDouble(double value) {
		// Always shows two decimals: 2 gives "2.00" and 3.14159 gives "3.14".
		return new DecimalFormat("0.00").format(value);
	}
}
