/*
 * Card record with its own id, bank id, holder name, number and bank name.
 */
package com.selmerix.chuanmei.type;

/**
 * 卡
 * 
 * 
 */
public class Card {
	public String id;
	public String bank_id;
	public String real_name;
	public String no;
	public String bank_name;
}
