/*
 * Coupon record with its amount kept as a string and integer ids, times, status and selection
 * flag.
 */
package com.selmerix.chuanmei.type;

/**
 * 优惠券
 * 
 * 
 */
public class Coupon {
	public String money;
	public int coupon_id;
	public int create_time;
	public String picture;
	public int id;
	public int select;
	public int start_time;
	public int city_id;
	public int status;
	public int end_time;
	public String remark;
}
