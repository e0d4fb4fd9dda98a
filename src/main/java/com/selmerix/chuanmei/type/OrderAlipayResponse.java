package com.selmerix.chuanmei.type;

/**
 *创建订单服务器返回 －"支付宝"支付方式
 */
public class OrderAlipayResponse {
	/**
	 * need_pay starts at 0, the no-payment case, if the server omits it.
	 */
	public String message;//表示信息
	public int need_pay = 0;// 表示是否需要付款  1需要付款(需要提交支付)   0不需要付款(不需要提交支付有赠品需跳赠品页  或者直接跳成功页面)
	public String payinfo;//payinfo 表示支付信息(支付宝)
}
