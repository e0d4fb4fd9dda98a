package com.selmerix.chuanmei.type;

/**
 *订单系统确认页返回数据 中的"微信支付"
 *
 */
public class OrderWechatPayResponse {
	
	/**
	 * Signed WeChat Pay request parts from the server. Pass them on unchanged, since sign covers
	 * them.
	 */
	public String noncestr = null;//随机字符串
	public String partnerid = null;//商户号
	public String prepayid = null;//预支付ID
	public int timestamp = 0;//时间戳
	public String sign = null;//签名
	public String packageValue = null;//扩展字段(在类内部不能直接定义package)
}
