/*
 * Entry in a goods list, with prices kept as strings alongside images, titles and promotion link
 * and tag.
 */
package com.selmerix.chuanmei.type;

/**
 * 商品分类列表
 * 
 * 
 */
public class GoodsListType {
	public int id;
	public int type;
	public String images;
	public String subtitle;
	public String title;
	public String shop_price;
	public int shop_id;
	public String current_price;
	public String promotion_link;
	public String second_picture;
	public String promotion_tag;
}
