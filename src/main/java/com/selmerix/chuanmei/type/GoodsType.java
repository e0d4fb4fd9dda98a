/*
 * Full goods record holding price, stock, timing and promotion fields, plus lists of standards,
 * style options, style categories and information entries. style_info is a list of lists.
 * Information and Style_category are non-static inner classes, so each instance is tied to an
 * enclosing GoodsType.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 * 商品
 * 
 * 
 */
public class GoodsType {
	public int id;
	public String desc;
	public String status;
	public int type;
	public int is_sale;
	public int supplier_id;
	public String no;
	public String pics;
	public String shop_price;
	public int points_deduction_num;
	public int start_time;
	public int auto_buy_num;
	public String promotion_link;
	public String standard_name;
	public int sale_num;
	public int end_time;
	public String title;
	public String promotion_tag;
	public int flag;
	public String supplier_name;// 品牌店
	public String images;// 全部图片
	public int purchase_num;
	public String current_price;

	public ArrayList<Standard> standard_info;

	/**
	 * Nested list, so a caller needs two indexes to reach a single Style_info entry.
	 */
	public ArrayList<ArrayList<Style_info>> style_info; // 颜色
	public ArrayList<Style_category> style_category; // 尺码

	public ArrayList<Information> information;

	/**
	 * 商品
	 * 
	 * 
	 */
	public class Information {
		public String value;
		public String name;
		public int id;
	}

	public class Style_category { // 尺码
		public String name;
		public int id;
	}

}
