/*
 * Holds seven time strings, create_time_1 through create_time_7, all null until set.
 */
package com.selmerix.chuanmei.type;

public class Time {
	public String create_time_1;
	public String create_time_2;
	public String create_time_3;
	public String create_time_4;
	public String create_time_5;
	public String create_time_6;
	public String create_time_7;
}
