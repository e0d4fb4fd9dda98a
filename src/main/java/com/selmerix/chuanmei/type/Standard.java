package com.selmerix.chuanmei.type;

public class Standard {
	public int id;//"id": "标准ID",
  	public String style_id = null;//"style_id": "属性ID",
  	public String name = null;//"name": "标准名",
  	/**
  	 * store is an int flag that starts at 0.
  	 */
  	public int store = 0;//"store": "是否有库存"
}
