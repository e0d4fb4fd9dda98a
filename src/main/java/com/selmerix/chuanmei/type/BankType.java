/*
 * Bank entry holding a bank name and an id, both as strings.
 */
package com.selmerix.chuanmei.type;

/**
 * 银行卡
 * 
 * 
 */
public class BankType {
	public String bank_name;
	public String id;
}
