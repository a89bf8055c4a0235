package com.brimelor.hua.original.asny;

import java.nio.charset.Charset;

/**
 * AsyncHelper 的回调，都在主线程调用。子类可覆盖 onSuccess(String) 或 onSuccess(int, String)。
 */
public class AsyncResponseHandler {

	public void onSuccess(String content) {
	}

	public void onSuccess(int statusCode, String content) {
		onSuccess(content);
	}

	public void onFailure(Throwable error, String content) {
	}

	void sendSuccess(int statusCode, byte[] body) {
		onSuccess(statusCode, new String(body, Charset.forName("UTF-8")));
	}
}
