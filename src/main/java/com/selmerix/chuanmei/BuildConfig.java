package com.selmerix.chuanmei;

/**定义关于Debug模式的配置信息*/
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
