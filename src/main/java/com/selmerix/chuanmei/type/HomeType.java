/*
 * Home page payload grouping banners, recommended and hot goods, a TurnType wheel and a coupon
 * list.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 * 首页
 * 
 * 
 */
public class HomeType {
	public ArrayList<HomeBanner> advertisement;
	public ArrayList<GoodsType2> recommend;
	public ArrayList<HotRecommendType> hot;
	public TurnType wheel;
	public ArrayList<Coupon> coupon_list;
}
