/*
 * Response holder with a single message field that starts as null.
 */
package com.selmerix.chuanmei.type;

/**
 * 接口返回信息
 * 
 * 
 */
public class CodeResponse {

	public String message = null;

}
