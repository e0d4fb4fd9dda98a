/*
 * Holds one supplier's part of a shopping cart: its Supplier, the goods, the delivery choice,
 * point counts and money totals. It implements Serializable so it can be passed as a whole.
 */
package com.selmerix.chuanmei.type;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *购物车数据 
 */
public class Suborder implements Serializable {
	
	public Supplier supplier = null;
	public ArrayList<GoodsSub> shop = null;
	public int supplier_id = 0;//表示供应商ID
	public int express_id = 0;
	public int shipping_method = 0;//配送方式
	public String pickup_address;//自提地址
	public int select = 0;//选择配送方式==0自提  否则邮递
	public String selectName;
	public int available_point = 0;//available_point  表示可用积分
	public int user_point_num = 0;//user_point_num 表示用户拥有积分数
	public double totalMoney = 0;
	public String line;//满减
	public double total = 0;//合计金额
	public int cash_coupon_id = 0;
	public double cash_coupon_money = 0;
}
