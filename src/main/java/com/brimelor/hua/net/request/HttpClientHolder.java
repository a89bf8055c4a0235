package com.brimelor.hua.net.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 应用唯一的 OkHttpClient（HttpRequest、original.asny、upyun 上传都经过它）。
 * 设置了系统属性 hua.server（如 "http://127.0.0.1:8899"）时，每个请求的 scheme、host、port
 * 都改成该服务器，path 和 query 不变；未设置时用代码里原有的地址。
 */
public class HttpClientHolder {

	private static final OkHttpClient client = new OkHttpClient();

	/** 所有回调都投递到主线程 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	static {
		client.interceptors().add(new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				HttpUrl server = HttpUrl.parse(System.getProperty("hua.server", ""));
				if (server != null) {
					request = request.newBuilder().url(request.httpUrl().newBuilder().scheme(server.scheme())
							.host(server.host()).port(server.port()).build()).build();
				}
				return chain.proceed(request);
			}
		});
	}

	public static OkHttpClient client() {
		return client;
	}

	/**
	 * GET：参数拼到 query；POST：表单，有文件时为 multipart。值为 null 的参数不发送。
	 */
	public static Request request(boolean post, String url, Map<String, String> params, Map<String, File> files) {
		if (!post) {
			HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() != null)
					builder.addQueryParameter(e.getKey(), e.getValue());
			}
			return new Request.Builder().url(builder.build()).build();
		}
		if (files == null || files.isEmpty()) {
			FormEncodingBuilder form = new FormEncodingBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() != null)
					form.add(e.getKey(), e.getValue());
			}
			return new Request.Builder().url(url).post(form.build()).build();
		}
		MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getValue() != null)
				multipart.addFormDataPart(e.getKey(), e.getValue());
		}
		for (Map.Entry<String, File> e : files.entrySet()) {
			multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
					RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
		}
		return new Request.Builder().url(url).post(multipart.build()).build();
	}
}
