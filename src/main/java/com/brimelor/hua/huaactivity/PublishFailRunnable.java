/*
 * Closes the shared LoadingDialog if it is showing, then shows a publish-failure toast through
 * ToastUtils using the owner's activity and its toast field.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.LoadingDialog;

/**
 * 发布失败任务。
 * 发布作品失败时关闭进度对话框并显示"发布失败"提示。
 */
class PublishFailRunnable implements Runnable {
	final AddCommentCallback owner;

	PublishFailRunnable(AddCommentCallback owner) {
		this.owner = owner;
	}

	public void run() {
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		ToastUtils.showToast("发布失败", owner.activity.toast, owner.activity);
	}
}
