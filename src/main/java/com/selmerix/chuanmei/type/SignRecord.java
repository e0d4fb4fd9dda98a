package com.selmerix.chuanmei.type;

public class SignRecord {
	/**
	 * day starts at 0 when no value is set.
	 */
	public int day = 0;//"day": "连续签到天数"
	
}
