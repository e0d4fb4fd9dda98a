/*
 * Cart item holding product, spec, stock and price data, with price values kept as strings.
 */
package com.selmerix.chuanmei.type;

/**
 * 购物车商品
 * 
 * 
 */
public class CartType {
	public int flag;
	public String title;
	public int shop_status;
	public int standard_id;
	public int shop_id;
	public int store;
	public String shop_price;
	public String standard_name;
	public String standard_title;
	/**
	 * Starts at 1 rather than 0, as purchase_num does, when nothing else sets it.
	 */
	public int number = 1;
	public String images;
	public String current_price;
	public int purchase_num = 1; // 订单下的限购数量
}
