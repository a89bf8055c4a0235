package com.brimelor.hua.net.request;

import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.ApiReporter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 链式网络请求：new HttpRequest().url(..).params(..).addParams(..).get(cb) / post(cb)。
 * 返回体按回调的泛型类型用 fastjson 解析，结果在主线程回调。
 */
public class HttpRequest {

	private String url;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public HttpRequest url(String url) {
		this.url = url;
		return this;
	}

	public HttpRequest params(Map<String, String> params) {
		this.params.putAll(params);
		return this;
	}

	public HttpRequest addParams(String key, String value) {
		params.put(key, value);
		return this;
	}

	public void get(ResponseCallback<?> callback) {
		execute(HttpClientHolder.request(false, url, params, null), callback);
	}

	public void post(ResponseCallback<?> callback) {
		execute(HttpClientHolder.request(true, url, params, null), callback);
	}

	private static <T> void execute(final Request request, final ResponseCallback<T> callback) {
		HttpClientHolder.client().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request req, IOException e) {
				sendError(req, e);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				if (!response.isSuccessful()) {
					response.body().close();
					sendError(request, new IOException("HTTP " + response.code()));
					return;
				}
				final T result = ApiReporter.parseObject(response.body().string(), callback, request.urlString());
				HttpClientHolder.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(result);
					}
				});
			}

			private void sendError(final Request req, final Exception e) {
				HttpClientHolder.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onError(req, e);
					}
				});
			}
		});
	}
}
