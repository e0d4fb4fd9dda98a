package com.selmerix.chuanmei.type;

public class LogisticsType {
	/**
	 * Both fields are plain text, and time is a string, not a number.
	 */
	public String context;//"context": "物流内容",
	public String time;//"time": "物流时间"
}
