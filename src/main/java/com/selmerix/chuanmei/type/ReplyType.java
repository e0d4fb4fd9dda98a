/*
 * Holds one reply: the author's names, text, time and score.
 */
package com.selmerix.chuanmei.type;

import android.text.TextUtils;

public class ReplyType {
	public int id = 0;//"id": "回复ID",
	public String nick;
	public String name;
	public String content;//"content": "回复内容",
	public String create_time;//"create_time": "回复时间"
	public int score = 0;//"score": "评分"
	
	/**
	 * Prefers nick, then name; TextUtils.isEmpty treats both null and "" as missing. With nick
	 * null and name "x" it returns "x".
	 */
	public String getUserName() {
		if(!TextUtils.isEmpty(nick)){
			return nick;
		}
		if(!TextUtils.isEmpty(name)){
			return name;
		}
		return "";
	}
}
