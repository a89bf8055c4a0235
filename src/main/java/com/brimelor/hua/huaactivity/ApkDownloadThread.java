/*
 * Downloads the given URL on a background thread into AppState.apkFilePath, creating
 * AppState.apkDir if it is absent and replacing any existing file. Progress travels through
 * LauncherActivity fields, with the total length in retryCount and the bytes so far in
 * pendingCount. Empty handler messages 0, 1, 2 and -1 mark the start, each chunk, completion and
 * failure.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.AppState;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * APK 下载线程。
 * 从指定 URL 下载 APK 文件并写入本地目录，
 * 通过 Handler 发送进度更新消息以更新下载进度对话框。
 *
 * <p>构造参数：
 * <ul>
 *   <li>{@code url} — APK 下载地址。</li>
 * </ul>
 *
 * <p>Handler 消息含义：
 * <ul>
 *   <li>{@code 0} — 初始化下载进度条（最大值 100）；</li>
 *   <li>{@code 1} — 更新下载进度百分比；</li>
 *   <li>{@code 2} — 下载完成；</li>
 *   <li>{@code -1} — 下载出错。</li>
 * </ul>
 */
class ApkDownloadThread extends Thread {
	final LauncherActivity activity;
	private final String url;

	ApkDownloadThread(LauncherActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url2 = new URL(url);
			conn = (HttpURLConnection) url2.openConnection();
			is = conn.getInputStream();
			activity.retryCount = conn.getContentLength();
			File file = new File(AppState.apkFilePath);
			File filePath = new File(AppState.apkDir);
			if (!filePath.exists()) {
				filePath.mkdirs();
			}
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			} else {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			int len = 0;
			byte[] buf = new byte[1024];
			// Reset before message 0 so that the percentage of a repeated download starts at zero.
			activity.pendingCount = 0;
			activity.handler.sendEmptyMessage(0);
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
				// Adds the real read size, so chunks of 1024, 1024 and 300 bytes give 2348.
				activity.pendingCount += len;
				activity.handler.sendEmptyMessage(1);
			}
			// Closed before message 2 so the file is complete when installation starts; the
			// finally block then closes again quietly.
			is.close();
			fos.close();
			activity.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(-1);
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
