package com.selmerix.chuanmei.type;

public class ShopGoodsType {
	public int id;//"id"
	public int type;//"type": "类型",2商品 
	public String title;//"title": "标题",
	public String images;//"images": "图片",
	public String current_price;//"current_price": "现价",
	public String shop_price;//"shop_price": "原价",
	public String pics;//"pics": "评价显示图",
	public String promotion_tag;// 推荐语
	
	
	/**
	 * start_time and end_time are strings here, unlike the int times in several other types.
	 */
	public String promotion_link;
	public String start_time;
	public String end_time;
}
