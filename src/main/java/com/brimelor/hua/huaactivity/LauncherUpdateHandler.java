/*
 * Runs the launcher's update flow on the given looper. Messages 28 and 29 come from the version
 * check, and 0, 1, 2 and -1 come from the download thread. Each message updates updateDialog or
 * calls into the activity, and progress is read from the shared fields pendingCount and
 * retryCount, not from the message itself.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brimelor.hua.common.AppState;
import com.brimelor.hua.util.NetworkUtils;

/**
 * 版本更新处理器。
 * 接收版本检查结果及下载进度消息，更新下载进度对话框。
 *
 * <p>Handler 消息类型：
 * <ul>
 *   <li>{@code -1} — 下载失败（在进度对话框中显示错误信息）；</li>
 *   <li>{@code 0} — 下载开始（初始化进度条最大值 100）；</li>
 *   <li>{@code 1} — 下载进度更新（更新进度百分比）；</li>
 *   <li>{@code 2} — 下载完成（安装 APK）；</li>
 *   <li>{@code 28} — 版本检查通过（比较版本号，决定是否更新）；</li>
 *   <li>{@code 29} — 版本检查失败（执行 initDirectories）；</li>
 * </ul>
 */
class LauncherUpdateHandler extends Handler {
	final LauncherActivity activity;

	LauncherUpdateHandler(LauncherActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case -1:
				String err = msg.getData().getString("error");
				activity.updateDialog.setMessage(err);
				break;
			case 0:
				activity.updateDialog.setMax(100);
				break;
			case 1:
				// Multiplying by 100L keeps the product in long arithmetic before the division,
				// e.g. 524288 of 1048576 bytes gives 50.
				int proess2 = (int) (activity.pendingCount * 100L / activity.retryCount);
				activity.updateDialog.setProgress(proess2);
				break;
			case 2:
				activity.updateDialog.setMessage("文件下载完成");
				activity.installApk(AppState.apkFilePath);
				break;
			case 28:
				// AppState.retryCount holds the value compared with the server version code; when
				// it is 0, getVersionCode is called with the activity first.
				if (AppState.retryCount == 0) {
					NetworkUtils.getVersionCode(activity);
				}
				if (AppState.retryCount < activity.versionInfo.getVersionCode()) {
					// A forcedupdate of 0 passes false to upapkDailogShow and any other value
					// passes true; an equal or higher local value skips the prompt and goes
					// straight to initDirectories.
					if (activity.versionInfo.getForcedupdate() == 0) {
						activity.upapkDailogShow(activity.versionInfo.getUrl(), false);
					} else {
						activity.upapkDailogShow(activity.versionInfo.getUrl(), true);
					}
				} else {
					activity.initDirectories();
				}
				break;
			case 29:
				activity.initDirectories();
				break;
			default:
				break;
		}
	}
}
