/*
 * Favourite response holding an id, the user's available money as a string, and a message.
 */
package com.selmerix.chuanmei.type;

/**
 * 收藏
 * 
 * 
 */
public class FavResponse {
	public int id;
	public String user_available_money;
	public String message;
}
