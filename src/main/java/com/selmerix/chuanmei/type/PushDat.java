/*
 * Wraps a push message: an int success value plus a PushDetail of string fields. PushDetail is
 * non-static, so each instance is tied to a PushDat.
 */
package com.selmerix.chuanmei.type;

/**
 * 推送实体类
 *
 */
public class PushDat {
	public int success = 0;
	public PushDetail data;
	
	public class PushDetail{	
		public String title = null;
		public String description = null;
		public String code = null;
		public String data = null;
		public String type = null;
		
		public String messagetype = null;
		public String messagedata = null;
		public String activity_type = null;
	}
	
}
