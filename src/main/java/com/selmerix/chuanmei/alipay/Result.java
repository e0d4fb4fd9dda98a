/*
 * Parses a payment result string made of semicolon-separated key={value} parts. parseResult must
 * run before the getters; until then resultCode and memo stay null, and getResultStatus falls back
 * to its generic text.
 */
package com.selmerix.chuanmei.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：resultStatus={码};memo={说明};result={内容}
 */
public class Result {

	private final String rawResult;
	private String resultCode;
	private String memo;

	public Result(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * 解析结果串，之后才能读取 getResultCode / getResultStatus
	 */
	public void parseResult() {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		// For example, "resultStatus={9000};memo={};result={x}" gives resultCode "9000" and memo
		// "". Parts with no '=' are skipped, and unknown keys such as result are ignored.
		for (String part : rawResult.split(";")) {
			int eq = part.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = part.substring(0, eq).trim();
			String value = part.substring(eq + 1).trim();
			if (value.startsWith("{") && value.endsWith("}")) {
				value = value.substring(1, value.length() - 1);
			}
			if ("resultStatus".equals(key)) {
				resultCode = value;
			} else if ("memo".equals(key)) {
				memo = value;
			}
		}
	}

	/** 结果码，9000 为支付成功 */
	public String getResultCode() {
		return resultCode;
	}

	/** 结果说明 */
	public String getResultStatus() {
		if ("9000".equals(resultCode)) {
			return "支付成功";
		} else if ("8000".equals(resultCode)) {
			return "正在处理中";
		} else if ("4000".equals(resultCode)) {
			return "订单支付失败";
		} else if ("6001".equals(resultCode)) {
			return "用户取消了支付";
		} else if ("6002".equals(resultCode)) {
			return "网络连接出错";
		}
		// An unlisted code shows the memo, or a fixed failure text when the memo is null or empty.
		return TextUtils.isEmpty(memo) ? "支付失败" : memo;
	}
}
