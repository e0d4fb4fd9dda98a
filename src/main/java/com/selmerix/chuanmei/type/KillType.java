/*
 * Pairs a long time value with a list of GoodsListType entries.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 * 商品
 * 
 * 
 */
public class KillType {
	public long time;
	public ArrayList<GoodsListType> list;
}
