/*
 * Pairs an integer status with a Coupon in info, which stays null until assigned.
 */
package com.selmerix.chuanmei.type;

/**
 * 优惠券
 * 
 * 
 */
public class CouponView {
	public int status;
	public Coupon info = null;
}
