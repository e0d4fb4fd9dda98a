/*
 * Data holder pairing an integer id with a message string returned after an address is added.
 */
package com.selmerix.chuanmei.type;

/**
 * 添加地址返回结果
 * 
 * 
 */
public class AddressAdd {
	public int id;
	public String message;
}
