/*
 * Help entry with an id, a title and intro text.
 */
package com.selmerix.chuanmei.type;

/**
 * 帮助信息
 * 
 * 
 */
public class HelpType {
	public int id;
	public String intro;
	public String title;
}
