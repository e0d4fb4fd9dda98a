/*
 * Holds today and tommorrow integer values, a flag and a message for the first-launch check.
 */
package com.selmerix.chuanmei.type;

/**
 * 第一次导航判断
 * 
 * 
 */
public class FirstResponse {
	public int today;
	public int flag;
	public String message;
	public int tommorrow;
}
