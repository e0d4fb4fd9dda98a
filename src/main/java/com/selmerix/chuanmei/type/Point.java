package com.selmerix.chuanmei.type;

public class Point {
	/**
	 * Every value is a string, so parse it before any arithmetic.
	 */
	public String login;//登录
	public String register;//注册
	public String reg;//reg	转换团(用于计算兑换电影票的积分)
	public String share;//转发
	public String comment;//评论
	public String feedback;//意见反馈
}
