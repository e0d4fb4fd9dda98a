/*
 * Describes how a list row shows a countdown. MSListViewParam calls onTickString with the
 * milliseconds left and shows the finish string when the time runs out.
 */
package com.zalritor.utils;

/**
 * 列表中倒计时的显示方式：每隔 countDownInterval 秒用 onTickString 刷新剩余时间，
 * 结束后显示 countDownFinishString
 */
public abstract class CountDownType {

	public String countDownFinishString = "";
	/**
	 * The interval is in seconds; MSListViewParam treats anything below 1 as 1.
	 */
	public long countDownInterval = 1;

	/**
	 * @param millisUntilFinished 剩余毫秒数
	 */
	public abstract String onTickString(long millisUntilFinished);
}
