/*
 * Goods record with prices kept as strings plus category, timing, sale count, promotion fields,
 * image fields and a subtitle.
 */
package com.selmerix.chuanmei.type;

/**
 * 商品
 * 
 * 
 */
public class GoodsType2 {
	public int id;
	public String desc;
	public String status;
	public String current_price;
	public int purchase_num;
	public int type;
	public String shop_price;
	public int category;
	public int points_deduction_num;
	public int start_time;
	public int auto_buy_num;
	public String promotion_link;
	public int sale_num;
	public int end_time;
	public String title;
	public String promotion_tag;
	public int flag;
	public String pics;
	public String images;
	public String no;
	public String subtitle;
}
