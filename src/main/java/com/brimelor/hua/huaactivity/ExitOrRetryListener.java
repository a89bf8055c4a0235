package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

/**
 * 更新对话框的按钮监听器。
 * 点击后关闭对话框；根据 exitApp 标志决定是退出应用还是继续执行 initDirectories。
 *
 * <p>构造参数：
 * <ul>
 *   <li>{@code exitApp} — {@code true} 表示点击按钮退出应用，{@code false} 表示继续执行 initDirectories。</li>
 * </ul>
 */
class ExitOrRetryListener implements DialogInterface.OnClickListener {
	final LauncherActivity activity;
	private final boolean exitApp;

	ExitOrRetryListener(LauncherActivity activity, boolean exitApp) {
		this.activity = activity;
		this.exitApp = exitApp;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		if (exitApp) {
			activity.finish();
		} else {
			activity.initDirectories();
		}
	}
}
