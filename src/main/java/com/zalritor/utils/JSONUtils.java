/*
 * Parses JSON into the given class with a new Gson instance. Malformed JSON gives null instead of
 * an exception.
 */
package com.zalritor.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON 解析，格式不对时返回 null
 */
public class JSONUtils {

	public static <T> T fromJson(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}
}
