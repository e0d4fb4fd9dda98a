package com.selmerix.chuanmei.type;

public class ProvinceType {
	public int id;//"id": "省份ID",
	public String name = null;//"name": "省份名",
	
	public String toString() {
		// The display text is the province name alone.
		return name.toString();
	}
}
