/*
 * Checks a bank card number by its length and the Luhn checksum.
 */
package com.selmerix.chuanmei.utils;

/**
 * 银行卡号校验
 */
public class Bank {

	/**
	 * 校验银行卡号：16 至 19 位数字，末位为 Luhn 校验位
	 */
	public static boolean checkBankCard(String cardNo) {
		if (cardNo == null) {
			return false;
		}
		cardNo = cardNo.trim();
		if (!cardNo.matches("\\d{16,19}")) {
			return false;
		}
		int sum = 0;
		boolean twice = false;
		// 从末位（校验位）向前，偶数位乘 2，大于 9 减 9
		for (int i = cardNo.length() - 1; i >= 0; i--) {
			int n = cardNo.charAt(i) - '0';
			if (twice) {
				n *= 2;
				if (n > 9) {
					n -= 9;
				}
			}
			sum += n;
			twice = !twice;
		}
		return sum % 10 == 0;
	}
}
