/*
 * Holds two savings leaderboards, monthly and yearly. Their Month and Year entries are separate
 * non-static classes with identical fields.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

/**
 * 省钱排行榜
 */
public class SaveMoneyRank {
	public ArrayList<Month> month;
	public ArrayList<Year> year;
	public class Month{
		public String user_id;
		public String nick;
		public String avatar;
		public String money;
		public int rank;
	}
	public class Year{
		public String user_id;
		public String nick;
		public String avatar;
		public String money;
		public int rank;
	}
}
