/*
 * Suggestion entry with an id and a title; toString returns only the title.
 */
package com.selmerix.chuanmei.type;

/**
 * 意见建议
 * 
 * 
 */
public class AdviseType {
	public int id;
	public String title;

	@Override
	public String toString() {
		return this.title.toString();
	}
}
