/*
 * Serializable holder of only a balance as text and a point count.
 */
package com.selmerix.chuanmei.type;

import java.io.Serializable;

/**
 * 下单时用户的余额与积分
 */
public class UserInfo2 implements Serializable {

	private static final long serialVersionUID = 1L;

	public String money;
	public int point;
}
