package com.selmerix.chuanmei.type;

public class ShopSortType {
	public int id;//"id": "品牌ID",
	public String name = null;//"name": "品牌名称",
	
	public String toString() {
		// The display text is the brand name alone.
		return name.toString();
	}
}
