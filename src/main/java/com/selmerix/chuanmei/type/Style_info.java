package com.selmerix.chuanmei.type;

public class Style_info {
	/**
	 * id is an int here, while Standard.style_id holds an attribute id as a string.
	 */
	public int id;//"id": "属性ID",
	public String name = null;//"name": "属性名"
}
