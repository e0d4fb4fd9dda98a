/*
 * City entry with an id and a name; toString returns only the name.
 */
package com.selmerix.chuanmei.type;

/**
 * 城市
 * 
 * 
 */
public class CityType {
	public int id;
	public String name;

	// 过滤方法，只显标题
	@Override
	public String toString() {
		return this.name.toString();
	}
}
