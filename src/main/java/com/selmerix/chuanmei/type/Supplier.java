/*
 * Describes a supplier at checkout: its name, fee, pickup settings, payment ways, pickup addresses
 * and sub-ways. It and its inner Way class implement Serializable.
 */
package com.selmerix.chuanmei.type;

import java.io.Serializable;
import java.util.ArrayList;

public class Supplier implements Serializable {
	
	public int id = 0;
	public String name;
	public String fee;
	public int pickup = 0;//1有自提配送 0没有
	public int express_id = 0;
	public String pickup_info;
	
	public String deduction;//划分金额
	public String price;//支付金额
	public ArrayList<Way> pay_info_list = null;//返现方式
	public ArrayList<String> pickup_address_list = null;//自提方式下自提地址
	public String shop_title;
	
	
	public ArrayList<String> sub_way = null;
	
	public class Way implements Serializable {
		public String way;

		public String toString() {
			return way.toString();
		}
	}
	
}
