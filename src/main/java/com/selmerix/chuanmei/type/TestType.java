/*
 * A minimal model with a single public title field.
 */
package com.selmerix.chuanmei.type;

public class TestType {
	public String title = null;//注意：1.变量名与服务器返回的json数据中的变量名要保持一致。2.变量名要定义成public类型。
}
