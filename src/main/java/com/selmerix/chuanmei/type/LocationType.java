package com.selmerix.chuanmei.type;

/**用户位置**/
public class LocationType {
	/**
	 * Both ids start at 0 until a location is set.
	 */
	public int province_id = 0;// 省份ID
	public int city_id = 0;//城市ID
}
