package com.selmerix.chuanmei.type;

public class OrderListResponse {
	public int id = 0;//"id": "订单ID",
	public String no;//"no": "订单号",
	public int create_time = 0;//"create_time"
	public String images;//"images": "图片路径",
	public int order_status = 0;//"order_status": "订单状态",  0 投诉审核 1 进行中 2 审核成功 3 审核失败
	public String total_money;//订单总金额（可能形式：传过来的数据中带货币单位，也可能不传。前端页面会加上$符号）
	public int status = 0;///是否需要评价,1为需要评价,0为不需要评价
	
	/**
	 * shop is a single GoodsSub here, not a list as in OrderResponse.
	 */
	public GoodsSub shop;
}
