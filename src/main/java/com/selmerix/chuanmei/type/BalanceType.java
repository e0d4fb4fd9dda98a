/*
 * Balance record with money amounts kept as strings, plus integer ids and a creation time.
 */
package com.selmerix.chuanmei.type;

/**
 * 余额
 * 
 * 
 */
public class BalanceType {
	public String money;
	public int user_id;
	public String remark;
	public int create_time;
	public String money_sum;
	public int order_id;
	public String type;
	public int id;
}
