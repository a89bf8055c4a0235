/*
 * Turns the version-check result into a handler message: request errors and unsuccessful responses
 * send 29, and a successful response sends 28.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.VersionCheckBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

/**
 * 版本检查网络请求回调。
 * 请求失败时发送失败消息；成功时保存版本信息并发送成功消息。
 *
 * <p>发送消息到 {@code handler}：{@code 29}（失败）或 {@code 28}（成功）。
 */
class VersionCheckCallback extends ResponseCallback<VersionCheckBean> {
	final LauncherActivity activity;

	VersionCheckCallback(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request request, Exception e) {
		activity.handler.sendEmptyMessage(29);
	}

	@Override
	public void onResponse(VersionCheckBean bean) {
		// Stored before any message is sent, even for an unsuccessful response, so the handler can
		// read versionInfo when it processes 28.
		activity.versionInfo = bean;
		if (activity.versionInfo.isSuccess()) {
			activity.handler.sendEmptyMessage(28);
		} else {
			activity.handler.sendEmptyMessage(29);
		}
	}
}
