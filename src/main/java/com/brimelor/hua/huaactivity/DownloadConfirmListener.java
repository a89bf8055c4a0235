/*
 * Confirm handler of the update prompt: dismisses the prompt, then shows the download progress
 * dialog. Only after that does it call downloadApk with the stored URL, so the progress dialog is
 * on screen before the download is requested.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

/**
 * 下载确认对话框确认按钮监听器。
 * 点击后关闭对话框，显示下载进度对话框并开始下载 APK。
 *
 * <p>构造参数：
 * <ul>
 *   <li>{@code url} — 待下载的 APK 更新地址。</li>
 * </ul>
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final LauncherActivity activity;
	private final String url;

	DownloadConfirmListener(LauncherActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		activity.downapkDialogShow();
		activity.downloadApk(url);
	}
}
