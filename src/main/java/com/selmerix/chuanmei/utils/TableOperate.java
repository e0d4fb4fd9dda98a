/*
 * Adds one tab to a TabHost: its indicator shows the label and a drawable icon, and its content is
 * the activity started from the given Intent.
 */
package com.selmerix.chuanmei.utils;

import android.content.Intent;
import android.widget.TabHost;

/**
 * 底部导航 TAB
 */
public class TableOperate {

	/**
	 * 添加一个 TAB：标题、图标、标签和要打开的界面
	 */
	public static void addTab(TabHost tabHost, String label, int iconRes, String tag, Intent intent) {
		TabHost.TabSpec spec = tabHost.newTabSpec(tag)
				.setIndicator(label, tabHost.getContext().getResources().getDrawable(iconRes))
				.setContent(intent);
		tabHost.addTab(spec);
	}
}
