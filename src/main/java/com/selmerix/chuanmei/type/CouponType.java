/*
 * Coupon record with a code, link, status and times, whose info field nests a HotRecommendType.
 */
package com.selmerix.chuanmei.type;

/**
 * 优惠券
 * 
 * 
 */
public class CouponType {
	public int status;
	public int end_time;
	public String url;
	public int user_id;
	public String intro;
	public int id;
	public int create_time;
	public String code;
	public HotRecommendType info;
}
