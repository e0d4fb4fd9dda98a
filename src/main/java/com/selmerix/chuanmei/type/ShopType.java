/*
 * Describes one shop: its images and texts, a flag, a list of ShopGoodsType items and a list of
 * HomeBanner ads.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**"好店"实体类**/
public class ShopType {
	
	public int id;//"id": "分类ID", 
	public String shop_title;//"shop_title": ""品牌",
	public String picture;
	public String logo;
	public String name;
	public int flag;
	public String deduction;
	public String pickup_info;
	public ArrayList<ShopGoodsType> shop_lists;
	
	public ArrayList<HomeBanner> ad;
}
