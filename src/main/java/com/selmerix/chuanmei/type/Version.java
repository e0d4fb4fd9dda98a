package com.selmerix.chuanmei.type;

/**
 * Update info from the server. id and force start at 0.
 */
public class Version {
	public int id = 0;//"id": "版本信息ID",
	public String version;//"version": "版本号",
	public String url;//"url": "更新URL",
	public int force = 0;//"force": "强制更新",
}
