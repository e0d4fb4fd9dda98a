package com.selmerix.chuanmei.type;

/**"好店"实体类**/
public class ShopCategory {
	
	/**
	 * Category entry for the shop screen. The id is an int and the titles are strings.
	 */
	public int id;//"id": "分类ID", 
	public String shop_title;//"shop_title": ""品牌",
	public int supplier_id;//供应商
	public String title; //"title": "品牌商品",
	public String logo;
}
