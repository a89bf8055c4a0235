package com.brimelor.hua.http.callback;

import com.alibaba.fastjson.TypeReference;
import com.squareup.okhttp.Request;

/**
 * HttpRequest 的回调。返回体的类型 T 由 TypeReference 从子类的泛型父类读出
 * （含嵌套泛型，如 ResultSetApi&lt;HuaThemeBean&gt;），用 ApiReporter.parseObject 解析。
 * 两个方法都在主线程调用。
 */
public abstract class ResponseCallback<T> extends TypeReference<T> {

	public ResponseCallback() {
		super();
	}

	public abstract void onError(Request request, Exception e);

	public abstract void onResponse(T response);
}
