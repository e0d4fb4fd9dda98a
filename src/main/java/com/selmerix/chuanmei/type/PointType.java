package com.selmerix.chuanmei.type;

public class PointType {
	public int id;//id
	public int user_id;//user_id
	public int point;//point
	public int point_sum;//point_sum
	/**
	 * type is a string here, not an int code as in other types.
	 */
	public String type;//type
	public String remark;//remark
	public int create_time;//create_time
}
