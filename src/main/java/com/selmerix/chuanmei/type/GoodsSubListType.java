/*
 * Serializable container grouping a UserInfo2, a list of Suborder entries and an integer
 * balance_point. Each field has a plain getter and setter that reads or replaces the reference
 * directly.
 */
package com.selmerix.chuanmei.type;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsSubListType implements Serializable {

	/**
	 * Fixed version id, so serialized forms are matched against this value when they are read
	 * back.
	 */
	private static final long serialVersionUID = -1983188815121292762L;

	public UserInfo2 user;
	public ArrayList<Suborder> suborders;
	public int balance_point;

	public UserInfo2 getUser() {
		return user;
	}

	public void setUser(UserInfo2 user) {
		this.user = user;
	}

	public ArrayList<Suborder> getSuborders() {
		return suborders;
	}

	public void setSuborders(ArrayList<Suborder> suborders) {
		this.suborders = suborders;
	}

	public int getBalance_point() {
		return balance_point;
	}

	public void setBalance_point(int balance_point) {
		this.balance_point = balance_point;
	}

}
