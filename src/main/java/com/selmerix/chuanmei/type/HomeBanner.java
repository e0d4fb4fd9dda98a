/*
 * Banner entry with link, picture, type, status and shop and activity ids, plus a nested
 * HotRecommendType info.
 */
package com.selmerix.chuanmei.type;

/**
 * 广告
 * 
 * 
 */
public class HomeBanner {
	public int id;
	public String activity_type;
	public int shop_id;
	public int activity_id;
	public String url;
	public String picture;
	public int type;
	public String remark;
	public int status;
	public HotRecommendType info;
}
