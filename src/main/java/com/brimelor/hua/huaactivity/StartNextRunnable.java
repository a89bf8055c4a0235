/*
 * Starts MainActivity when LoginPrefs reports a login and LoginActivity otherwise, with the extra
 * first set to true; the launcher itself is not finished here.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;

import com.brimelor.hua.util.LoginPrefs;

/**
 * 启动下一个页面的任务。
 * 根据登录状态跳转到主页或登录页。
 */
class StartNextRunnable implements Runnable {
	final LauncherActivity activity;

	StartNextRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Intent intent = new Intent();
		intent.putExtra("first", true);
		intent.setClass(activity,
				LoginPrefs.isLogin(activity) ? MainActivity.class : LoginActivity.class);
		activity.startActivity(intent);
	}
}
