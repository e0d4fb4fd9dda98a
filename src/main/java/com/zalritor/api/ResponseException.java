/*
 * Signals a server-side failure from parse; BaseApi passes its message to CallBack.onFailure.
 */
package com.zalritor.api;

/**
 * 服务器返回失败（success != 1）时由 parse 抛出，message 为服务器的提示
 */
public class ResponseException extends Exception {

	public ResponseException(String message) {
		super(message);
	}
}
