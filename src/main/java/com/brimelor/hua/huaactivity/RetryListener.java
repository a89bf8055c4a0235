/*
 * Dialog button handler that calls initDirectories on the launcher activity without dismissing the
 * dialog itself.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

/**
 * 对话框按钮监听器。
 * 点击后执行 initDirectories。
 */
class RetryListener implements DialogInterface.OnClickListener {
	final LauncherActivity activity;

	RetryListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.initDirectories();
	}
}
