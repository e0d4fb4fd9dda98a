/*
 * Holds the list of hot cities together with the current city.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 * 热门城市
 * 
 * 
 */
public class HotCityType {
	// 城市 CityType
	public ArrayList<CityType> hot_city;
	public CityType current_city;
}
