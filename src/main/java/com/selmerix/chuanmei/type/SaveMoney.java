/*
 * Holds the user's monthly and yearly savings figures and ranks as strings.
 */
package com.selmerix.chuanmei.type;

/**
 * 省钱
 */
public class SaveMoney {
	public String month;
	public String month_rank;
	public String year;
	public String year_rank;
}
