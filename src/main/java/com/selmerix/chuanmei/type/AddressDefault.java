/*
 * Default-address result: two integer markers plus an address that stays null until assigned.
 */
package com.selmerix.chuanmei.type;

/**
 * 默认地址
 * 
 * 
 */
public class AddressDefault {
	public int flag;
	public int tag;
	public AddressType message = null;
}
