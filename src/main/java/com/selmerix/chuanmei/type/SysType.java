package com.selmerix.chuanmei.type;

/**"消息中心"实体类**/
public class SysType {
	/**
	 * type and activity_type are int codes, while the times are strings.
	 */
	public int type;//"type": "消息类型",
	public String content;//"content": "内容",
	public String title;//"title": "标题",
	public String data;//"data": "内容",
	public String create_time;//"create_time": "时间"
	public int activity_type;
}
