package com.brimelor.hua.original.asny;

import com.brimelor.hua.net.request.HttpClientHolder;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 异步请求（经 HttpClientHolder 的 OkHttpClient），结果在主线程交给 AsyncResponseHandler。
 */
public class AsyncHelper {

	public void get(String url, RequestParams params, AsyncResponseHandler handler) {
		send(HttpClientHolder.request(false, url, params.urlParams, null), handler);
	}

	public void get(String url, AsyncResponseHandler handler) {
		get(url, new RequestParams(), handler);
	}

	public void post(String url, RequestParams params, AsyncResponseHandler handler) {
		send(HttpClientHolder.request(true, url, params.urlParams, params.fileParams), handler);
	}

	private void send(Request request, final AsyncResponseHandler handler) {
		HttpClientHolder.client().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request req, final IOException e) {
				HttpClientHolder.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onFailure(e, e.getMessage());
					}
				});
			}

			@Override
			public void onResponse(final Response response) throws IOException {
				final byte[] body = response.body().bytes();
				HttpClientHolder.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (response.isSuccessful())
							handler.sendSuccess(response.code(), body);
						else
							handler.onFailure(new IOException("HTTP " + response.code()),
									new String(body, Charset.forName("UTF-8")));
					}
				});
			}
		});
	}
}
