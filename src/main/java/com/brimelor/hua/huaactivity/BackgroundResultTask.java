/*
 * Applies a parsed background-image reply on the UI thread. On success the locally chosen image is
 * shown in the header background; otherwise the failure toast is shown.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.LoadingDialog;

/**
 * 返回结果
 */
class BackgroundResultTask implements Runnable {

	private final BaseApi response;
	final BackgroundCallback callback;

	BackgroundResultTask(BackgroundCallback cb, BaseApi baseApi) {
		callback = cb;
		response = baseApi;
	}

	@Override
	public void run() {
		// The loading dialog is closed in both branches, so the spinner never outlives the
		// request.
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}

		if (response.isSuccess()) {
			CrashApplication.imageLoader.displayImage(
					"file://" + callback.activity.imagePath,
					callback.activity.backgroundView, ImageOptions.defaultOptions);
		} else {
			ToastUtils.showToast("修改背景图失败",
					callback.activity.toast, callback.activity);
		}
	}

}
