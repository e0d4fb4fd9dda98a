package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 *订单系统确认页返回数据（支付方式：余额 、 余额＋支付宝 、 余额＋微信支付）
 */
public class OrderResponse {
	
	public int id;//"id": "订单ID",
	public String no;//"no": "订单号",
	public String receive_name;//"receive_name": "收件人",
	public String receive_tel;//"receive_tel": "收件号",
	public String receive_detail;//"receive_detail": "地址信息",
	public int status;//"status": "1成功，0失败",(status 为1时表示创建订单成功；为0时表示创建订单失败 可据此判别订单是否已成功加入用户的订单列表)
	public int pass_time = 0;//"pass_time": "订单生效时间",
	public int is_free_shipping = 0;
	public int order_status = 0;//成功失败 1 预产 2审核 3备货
	public int is_second = 0;//1是秒杀单
	
	//价格
	public String freight;//"freight": "运费",
	public String receipt_head;//"receipt_head": "抬头",
	public String receipt_category;//"receipt_category": "分类",
	public String picked_up_code;
	/**
	 * Money amounts are kept as the server's strings, not numbers, so they show as sent. Parse
	 * them before doing any arithmetic.
	 */
	public String total_money;//"total_money": "总价格",
	public String point_money;//"point_money": "积分抵消",
	public String cash_coupon_money;
	public int use_point_num = 0;//"use_point_num": "积分数",
	public String back_info;//"back_info": "返现附加信息
	
	public String shipping_method;//"shipping_method": "配送方式",
	public int express_id;
	public String express_no;
	public String express_name;
	public String cancel_message;//"cancel_message": "投诉内容"
	
	/**
	 * shop and time start as null, so check them before use.
	 */
	public ArrayList<GoodsSub> shop = null;
	public Time time = null;
	
	public int receive_time_id;
	public int picked_up_station_id;
	
	public int supplier_id = 0;
	public int mode_of_payment;
	public String pay_money;
	public String balance_paid;//账面余额支付
	
	public String picked_up_station_name;
	public String pickup_address;
	public String saving;
	public String pay_info;
	public String cancel_send_address;
	
	/**
	 * c_time is an int while create_time is a string. Both sit side by side and must not be
	 * confused.
	 */
	public int c_time = 0;
	public String create_time;//订单加入时间
	public int user_id = 0;
	public int cancel_reason_id = 0;
	
	public String pickup_deduction;
	
	/**
	 * Back is a non-static inner class, so each instance needs an enclosing OrderResponse.
	 */
	public class Back{//"back": 
		public int id = 0;
		public int type = 0;//"type": "1现金，2优惠券",
		public String intro;
		public String message;//"message": "返现留言",
		public String name;//"name": "收件人",
		public String tel;//"tel": "收件号码",
		public String address;//"address": "地址",
		public String money;//"money": "返现金额",
		public int status = 0;//"status": "状态",
		public int create_time = 0;//"create_time": "提交时间",
		public int finish_time = 0;//"finish_time": "完成时间",
		public String express_no;//"express_no": "物流单号",
		public String express;//"express": "物流公司"
	}
	
}
