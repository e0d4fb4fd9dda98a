package com.selmerix.chuanmei.utils;

/**
 * 配置信息
 */
public class Preferences {

	/**
	 * true 显示调试信息模式
	 */
	public static final Boolean DEBUG = true;

}
