/*
 * Category entry with an id and a title; toString returns only the title.
 */
package com.selmerix.chuanmei.type;

/**
 * 分类
 * 
 * 
 */
public class CategoryType {
	public int id;
	public String title;

	// 过滤方法，只显标题
	@Override
	public String toString() {
		return this.title.toString();
	}
}
