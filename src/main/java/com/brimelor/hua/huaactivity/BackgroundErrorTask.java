/*
 * Runs on the UI thread after a background-image request fails at the network level: it closes the
 * loading dialog if one is open and shows the failure toast.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.LoadingDialog;

/**
 * 错误显示
 */
class BackgroundErrorTask implements Runnable {

	final BackgroundCallback callback;
	
	BackgroundErrorTask(BackgroundCallback cb) {
		callback = cb;
	}

	@Override
	public void run() {
		// The dialog is checked first so that dismiss is only called when one is actually showing.
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}

		ToastUtils.showToast("修改背景图失败",
				callback.activity.toast, callback.activity);
	}

}
