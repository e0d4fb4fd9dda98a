package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 * 订单列表
 *
 */
public class OrderListTpye {
	/**
	 * orders starts as null until set. needpay and shipping_flag start at 0.
	 */
	public ArrayList<OrderSuccess> orders = null;
	public String payinfo = null;//pay_info 支付信息(通联需要)
	public int needpay = 0;//表示是否需要付款 1需要, 0不需要(可直接跳转赠品页)
	
	public int shipping_flag = 0;//shipping_flag 表示是否有新的物流信息  1 有  0 无
}
