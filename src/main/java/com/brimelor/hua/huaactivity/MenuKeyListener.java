/*
 * Consumes only the search key by returning true for it; every other key returns false and keeps
 * the dialog's default handling.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框的按键监听器。
 * 拦截搜索键，阻止其作用于对话框。
 *
 * <p>返回值：搜索键返回 true（消费按键），其他键返回 false。
 */
class MenuKeyListener implements DialogInterface.OnKeyListener {
	final LauncherActivity activity;

	MenuKeyListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
