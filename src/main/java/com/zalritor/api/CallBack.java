/*
 * Receives the result of a request. The empty defaults let a subclass override only onSuccess or
 * onFailure, and extra and code hold values the caller attaches.
 */
package com.zalritor.api;

/**
 * 接口回调基础类：Api 解析出 data 后调用 onSuccess，失败时调用 onFailure
 */
public class CallBack {

	private Object extra;
	private int code;

	public CallBack() {
	}

	public void onSuccess(String data) {
	}

	public void onFailure(String message) {
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}

	public Object getExtra() {
		return extra;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
