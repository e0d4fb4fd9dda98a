/*
 * Turns an HTTP response into one success or failure result. The shared handler decodes the body
 * as UTF-8 and hands it to the subclass parse method. A parsed string goes to the subclass
 * onSuccess hook and then to CallBack.onSuccess. Parse errors and network errors both go through
 * fail, which calls the subclass onFailure hook and then CallBack.onFailure with a message for the
 * user.
 */
package com.zalritor.api;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 接口基础类：handler 收到响应后交给 parse，成功时 data 交给 CallBack.onSuccess，
 * 失败时把提示交给 CallBack.onFailure
 */
public abstract class BaseApi {

	/**
	 * This may be null when the no-argument constructor is used; every call on it is guarded.
	 */
	protected CallBack mCallBack;

	protected AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

		@Override
		public void onStart() {
			BaseApi.this.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String content;
			try {
				// A null body becomes an empty string, so parse never sees null.
				content = responseBody == null ? "" : new String(responseBody, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				content = new String(responseBody);
			}
			String data;
			try {
				data = parse(content);
			} catch (ResponseException e) {
				// A ResponseException carries the server's own message; any JSON error is reported
				// with a fixed parse-error message instead.
				fail(e.getMessage(), statusCode);
				return;
			} catch (JSONException e) {
				fail("数据解析错误", statusCode);
				return;
			}
			// The subclass hook always runs before the caller's callback.
			BaseApi.this.onSuccess();
			if (mCallBack != null) {
				mCallBack.onSuccess(data);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Every transport failure is reported with the same network message, whatever the
			// status code.
			fail("网络连接失败，请检查您的网络", statusCode);
		}
	};

	public BaseApi() {
	}

	public BaseApi(CallBack callBack) {
		this.mCallBack = callBack;
	}

	private void fail(String message, int statusCode) {
		onFailure(message, statusCode);
		if (mCallBack != null) {
			mCallBack.onFailure(message);
		}
	}

	public abstract String parse(String content) throws ResponseException, JSONException;

	public abstract void start();

	public abstract void retry();

	public abstract void onStart();

	public abstract void onSuccess();

	public abstract void onFailure(String errorMessage, int strCode);
}
