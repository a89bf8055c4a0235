/*
 * Handles the init request: a successful InitBean receives a fresh editor from activity.prefs
 * through response.edit. Unsuccessful responses and request errors leave preferences untouched.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.InitBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

/**
 * 初始化网络请求回调。
 * 成功时将服务器返回的 InitBean 数据写入 SharedPreferences。
 */
class InitResponseCallback extends ResponseCallback<InitBean> {
	final LauncherActivity activity;

	InitResponseCallback(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request request, Exception exception) {
		// 初始化请求失败时不处理
	}

	@Override
	public void onResponse(InitBean response) {
		if (response.isSuccess()) {
			response.edit(activity.prefs.edit());
		}
	}
}
