/*
 * Serializable holder of a user's id, uid, token, nickname, avatar, balance text and points.
 */
package com.selmerix.chuanmei.type;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String uid;
	public String token;
	public String nick;
	public String avatar;
	public String money;
	public int point;
}
